/*
 * Wraps the meter GPS content in a CoreUiSurface. The padding is supplied at call time, while the
 * map state, reading state, view model and activity are fixed at construction.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.syvivik.state.GpsSelectionState
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel
import com.norvezo.ui.maps.InitialMapParameters
import com.norvezo.ui.maps.MapboxMapReference
import theme.CoreUiSurface

/** Meter GPS screen content inside a [CoreUiSurface]. */
internal class MeterGpsSurfaceContent(
    val mapState: State<InitialMapParameters?>,
    val mapReference: MapboxMapReference,
    val readingState: State<GpsSelectionState?>,
    val viewModel: MeterGpsViewModel,
    val activity: MeterGpsActivity,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        CoreUiSurface {
            // A new MeterGpsContent is created on each composition, and the trailing () calls its
            // composable invoke straight away.
            MeterGpsContent(paddingValues, mapState, mapReference, readingState, viewModel, activity)()
        }
    }
}

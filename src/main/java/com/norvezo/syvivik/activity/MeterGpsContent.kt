/*
 * Lays out the meter GPS screen. Once initial map parameters exist, it draws a map with a centred
 * crosshair overlay. A bottom-end column of action buttons is drawn whatever the map state. Both
 * mapState and readingState are read during composition, so a change to either recomposes this
 * box. The success button appears only for an updated reading and fades in; the error button is
 * always present.
 */
package com.norvezo.syvivik.activity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.state.GpsSelectionState
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel
import com.norvezo.ui.maps.InitialMapParameters
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps
import coreuiresources.Drawables
import theme.LocalCoreUiColors

/** Map with a crosshair and the floating action buttons of the meter GPS screen. */
internal class MeterGpsContent(
    val paddingValues: PaddingValues,
    val mapState: State<InitialMapParameters?>,
    val mapReference: MapboxMapReference,
    val readingState: State<GpsSelectionState?>,
    val viewModel: MeterGpsViewModel,
    val activity: MeterGpsActivity,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.padding(paddingValues)) {
            // Until mapState yields parameters, the map and crosshair are skipped and only the
            // button column is drawn.
            val initialMapParameters = mapState.value
            if (initialMapParameters != null) {
                // Map with a crosshair in its centre
                Maps.MapLibreMap(initialMapParameters, mapReference)
                // This full-size layer is composed after the map in the same Box, so it draws on
                // top of it and centres the crosshair over the map's middle.
                Box(modifier = Modifier.fillMaxSize()) {
                    Icon(
                        painter = rememberVectorPainter(ImageVector.vectorResource(Drawables.crosshair)),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center).width(46.dp),
                        tint = LocalCoreUiColors.current.crosshairRed,
                    )
                }
            }
            Column(modifier = Modifier.align(Alignment.BottomEnd)) {
                val selectionState = readingState.value
                // Both a null state and a state whose isUpdated is false keep the success button
                // hidden; only a non-null, updated reading shows it.
                AnimatedVisibility(
                    visible = selectionState != null && selectionState.isUpdated,
                    enter = fadeIn(),
                ) {
                    // A fresh GpsFabContent wraps the current selection on each run. with()
                    // supplies it as the dispatch receiver, and the AnimatedVisibility lambda
                    // supplies the scope receiver that GpsFab needs.
                    with(GpsFabContent(activity, selectionState)) { GpsFab() }
                }
                // The error button uses case 4 of ClickActionCallback, remembered with
                // mapReference and viewModel as keys so it is rebuilt only when either key
                // changes.
                FloatingActionButton(
                    onClick = remember(mapReference, viewModel) { ClickActionCallback(4, mapReference, viewModel) },
                    modifier = Modifier.padding(12.dp),
                    containerColor = MaterialTheme.colorScheme.onBackground,
                    contentColor = LocalCoreUiColors.current.errorRed,
                    content = MeterGpsComposables.errorFabContent,
                )
            }
        }
    }
}

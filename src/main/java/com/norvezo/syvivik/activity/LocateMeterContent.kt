/*
 * Bundles the locate-meter screen's dependencies into one object so the screen body can be passed
 * around and later invoked with padding.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.norvezo.domain.MeterInfo
import com.norvezo.syvivik.viewmodel.LocateMeterViewModel
import com.norvezo.ui.maps.MapboxMapReference
import theme.CoreUiSurface

/**
 * Composable content for the locate-meter screen.
 * Wraps [LocateMeterScreenContent2] with [CoreUiSurface].
 */
internal class LocateMeterContent(
    val viewModel: LocateMeterViewModel,
    val mapReference: MapboxMapReference,
    val meterInfo: MeterInfo,
    val activity: LocateMeterActivity,
) {
    /**
     * Because this is an operator invoke, callers call the instance like a function; it forwards
     * the padding and all four stored properties unchanged.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        CoreUiSurface {
            LocateMeterScreenContent2(paddingValues, viewModel, mapReference, meterInfo, activity)
        }
    }
}

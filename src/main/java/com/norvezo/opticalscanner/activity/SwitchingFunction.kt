package com.norvezo.opticalscanner.activity

import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Ref.LongRef

/**
 * Single-argument callback that dispatches to one of several behaviours selected by [kind].
 */
internal class SwitchingFunction(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * kind picks the behaviour, and target and value must have the types cast for that kind. A
     * mismatch throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> `BarcodeScanningActivity$LaunchBarcodePathUpdates$1$1`.onBarcodePathUpdate(
                target as LongRef,
                value as StampedBarcode
            )
            1 -> BarcodeScanningActivity.handleBackPressed(
                target as BarcodeScanningActivity,
                value as androidx.activity.A_2
            )
            // Ignores value and returns target as the preview view.
            2 -> target as PreviewView
            else -> {
                // Store the measured height of the laid out element
                (target as MutableIntState).intValue = (value as LayoutCoordinates).size.height
                Unit
            }
        }
}

/*
 * Waits 3 ms, then dispatches a BeginScanning action with the scanning area, the activity and the
 * preview use case. The action also carries a lambda rather than its result, so the preview's
 * output transform is fetched only when the receiver invokes it.
 */
package com.norvezo.opticalscanner.activity

import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration
import com.norvezo.opticalscanner.ScanningAction
import kotlinx.coroutines.delay

internal suspend fun beginScanningAfterDelay(
    preview: Preview,
    previewView: PreviewView,
    dispatchAction: (ScanningAction) -> Unit,
    barcodeScanningAreaConfiguration: BarcodeScanningAreaConfiguration,
    activity: BarcodeScanningActivity,
): Unit {
    delay(3L)
    dispatchAction(
        ScanningAction.BeginScanning(
            barcodeScanningAreaConfiguration,
            activity,
            arrayOf(preview)
        ) { fetchPreviewOutputTransform(previewView) })
}

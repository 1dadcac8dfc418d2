/*
 * Records every recognised barcode whose box overlaps the scanning area into the activity's path
 * map, all under one shared timestamp. It then loops every 20 ms until the coroutine is cancelled
 * or the map empties, dropping entries older than 400 ms and fading the rest linearly.
 */
package com.norvezo.opticalscanner.activity

import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration
import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.max

internal suspend fun CoroutineScope.barcodePathUpdates(
    barcodeAnalysisFrame: BarcodeAnalysisFrame,
    barcodeScanningAreaConfiguration: BarcodeScanningAreaConfiguration,
    activity: BarcodeScanningActivity
) {
    // One timestamp per frame, so all barcodes from this frame age and fade together.
    val currentTime = System.currentTimeMillis()
    for (barcode in barcodeAnalysisFrame.allRecognisedBarcodes) {
        if (barcodeScanningAreaConfiguration.rectF.intersects(
                barcode.l, barcode.t, barcode.r, barcode.b
            )
        ) {
            // Keyed by printed value, so a barcode seen again replaces its entry and restarts its
            // fade.
            activity.barcodePaths[barcode.printedBarcodeValue] =
                StampedBarcode(currentTime, barcode)
        }
    }
    while (true) {
        if (!isActive) break
        delay(20)
        var timeNow = System.currentTimeMillis()
        activity.barcodePaths.values.removeIf { it.timeStamp + 400L < timeNow }
        // Once every entry has expired, the loop and the coroutine end.
        if (activity.barcodePaths.isEmpty()) break

        // Fade each remaining path out over 400 ms since it was last seen
        timeNow = System.currentTimeMillis()
        for (key in activity.barcodePaths.keys) {
            activity.barcodePaths[key]?.let {
                // Example: an entry seen 100 ms ago gets 1 - 100/400 = 0.75. The clamp keeps alpha
                // at zero if the age passes 400 ms after the re-read clock.
                it.alpha = max(0f, 1f - (timeNow - it.timeStamp) / 400f)
                activity.barcodePaths[key] = it
            }
        }
    }
}

/*
 * A two-argument predicate over task results that is true only when neither result holds any
 * barcodes.
 */
package com.norvezo.opticalscanner.scanning

internal class BothSessionsEmptyCheck : (BarcodeScanningSession.TaskResults, BarcodeScanningSession.TaskResults) -> Boolean {
    override fun invoke(old: BarcodeScanningSession.TaskResults, new: BarcodeScanningSession.TaskResults): Boolean {
        return old.barcodes.isEmpty() && new.barcodes.isEmpty()
    }
}

/*
 * Treats two task results as equal only when both have no barcodes; a non-empty list on either
 * side gives false.
 */
package com.norvezo.opticalscanner.scanning

/**
 * Equality determination
 */
class BothEmptyBarcodesComparator :
    ((BarcodeScanningSession.TaskResults, BarcodeScanningSession.TaskResults) -> Boolean) {
    override fun invoke(
        oldResults: BarcodeScanningSession.TaskResults,
        newResults: BarcodeScanningSession.TaskResults
    ): Boolean =
        oldResults.barcodes.isEmpty() && newResults.barcodes.isEmpty()
}

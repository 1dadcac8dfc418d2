/*
 * Holds one analysis result as a type code, the index of the winning barcode and every barcode
 * recognised. successfulBarcode reads that index only when type is 1, and otherwise returns
 * BarcodeData.NULL. setSelectedSplitIndex rebuilds the immutable list and returns a copy in which
 * only that barcode records the chosen split.
 */
package com.norvezo.opticalscanner.scanning

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * [type] is 0 for an empty frame, 1 for a success and 2 for a failure.
 */
data class BarcodeAnalysisFrame(
    val type: Int,
    val successAtIndex: Int,
    val allRecognisedBarcodes: ImmutableList<BarcodeData>,
) {
    companion object {
        private val NULL_FRAME = BarcodeAnalysisFrame(
            0,
            -1,
            emptyList<BarcodeData>().toImmutableList()
        )

        val NULL: BarcodeAnalysisFrame
            get() = NULL_FRAME
    }

    /**
     * On a non-success frame this reads BarcodeData.NULL, so it yields false rather than throwing.
     */
    fun hasRequiredProgress() = successfulBarcode().requiredProgress

    fun isSuccess() = type == 1

    fun isFail() = type == 2

    /**
     * Requires successAtIndex to be a valid index, so on NULL (index -1) the lookup throws.
     */
    fun setSelectedSplitIndex(selectedIndex: Int): BarcodeAnalysisFrame {
        val allRecognisedCopy = allRecognisedBarcodes.toMutableList()
        val barcodeFound = allRecognisedBarcodes[successAtIndex]
        allRecognisedCopy[successAtIndex] = barcodeFound.copy(selectedSplitIndex = selectedIndex)
        return copy(allRecognisedBarcodes = allRecognisedCopy.toImmutableList())
    }

    fun successfulBarcode() = if (isSuccess()) allRecognisedBarcodes[successAtIndex] else BarcodeData.NULL
}

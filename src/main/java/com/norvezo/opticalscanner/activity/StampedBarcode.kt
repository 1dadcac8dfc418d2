/*
 * Pairs a scanned barcode with a timestamp and a mutable opacity that BarcodePathsDrawer applies
 * to its outline.
 */
package com.norvezo.opticalscanner.activity

import com.norvezo.opticalscanner.scanning.BarcodeData

data class StampedBarcode(
    val timeStamp: Long,
    val barcode: BarcodeData,
    var alpha: Float = 1f
)

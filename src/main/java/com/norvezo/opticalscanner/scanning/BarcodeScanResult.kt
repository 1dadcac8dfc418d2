/*
 * Serializable holder of a type code, an index and the recognised barcodes.
 */
package com.norvezo.opticalscanner.scanning

import kotlinx.serialization.Serializable

@Serializable
class BarcodeScanResult(
    val type: Int,
    val successAtIndex: Int,
    val allRecognisedBarcodes: List<BarcodeData>
)

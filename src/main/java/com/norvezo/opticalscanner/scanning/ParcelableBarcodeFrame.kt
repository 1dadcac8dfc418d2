/*
 * Serializable holder for a frame's type, success index and recognised barcodes.
 */
package com.norvezo.opticalscanner.scanning

import kotlinx.serialization.Serializable

@Serializable
class ParcelableBarcodeFrame(
    val type: Int,
    val successAtIndex: Int,
    val allRecognisedBarcodes: List<BarcodeData>) {

}

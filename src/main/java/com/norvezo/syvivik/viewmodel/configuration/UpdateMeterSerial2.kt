/*
 * Represents an Itron configuration event that carries a new meter serial plus a flag telling
 * whether it came from a barcode result.
 */
package com.norvezo.syvivik.viewmodel.configuration

/**
 * fromBarcodeResult defaults to false, so callers may leave it out.
 */
data class UpdateMeterSerial2(val updatedMeterSerial: String,
                              val fromBarcodeResult: Boolean = false)
    : ItronConfigEvent {
    // reported under the event's short name
    override fun toString(): String =
        "UpdateMeterSerial(updatedMeterSerial=$updatedMeterSerial, fromBarcodeResult=$fromBarcodeResult)"
}

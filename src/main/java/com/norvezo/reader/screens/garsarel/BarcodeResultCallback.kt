/*
 * Writes a scanned barcode's printed value into one field of the form fragment's view model,
 * choosing the field by the mode given at construction.
 */
package com.norvezo.reader.screens.garsarel

import androidx.activity.result.ActivityResultCallback
import com.norvezo.domain.activity.BarcodeResult

// Mode 0 fills in the MIU, any other mode the meter serial
class BarcodeResultCallback(private val fragment: AssetManagementFormFragment, private val mode: Int) :
    ActivityResultCallback<BarcodeResult> {
    override fun onActivityResult(result: BarcodeResult) {
        when (mode) {
            0 -> {
                // Blank or whitespace-only values are dropped, so the current MIU stays as it was;
                // the meter serial branch below does the same.
                if (result.printedBarcodeValue.isNotBlank()) {
                    fragment.viewModel?.setMiuOnData(result.printedBarcodeValue)
                }
            }
            else -> {
                if (result.printedBarcodeValue.isNotBlank()) {
                    fragment.viewModel?.setMeterSerialOnData(result.printedBarcodeValue)
                }
            }
        }
    }

}

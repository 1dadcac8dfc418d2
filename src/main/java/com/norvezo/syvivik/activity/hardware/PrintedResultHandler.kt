/*
 * Sends a scanned barcode result to the dispatcher as the new meter serial through
 * UpdateMeterSerial2.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterSerial2

class PrintedResultHandler(
  private val viewModel: ConfigurationDispatcher
): Function1<String, Unit> {

    override fun invoke(printedResult: String) {
        // fromBarcodeResult is set to true here, unlike SerialNumberHandler, which sends the same
        // action without setting it.
        viewModel.dispatch(
            UpdateMeterSerial2(
                updatedMeterSerial = printedResult,
                fromBarcodeResult = true
            )
        )
    }
}

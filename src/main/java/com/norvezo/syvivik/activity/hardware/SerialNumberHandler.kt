/*
 * Sends typed serial text to the dispatcher as UpdateMeterSerial2, leaving fromBarcodeResult at
 * the action's default value.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterSerial2

class SerialNumberHandler(
  private val viewModel: ConfigurationDispatcher
): Function1<String, Unit> {

    override fun invoke(it: String) {
        viewModel.dispatch(
            UpdateMeterSerial2(
                updatedMeterSerial = it
            )
        )
    }
}

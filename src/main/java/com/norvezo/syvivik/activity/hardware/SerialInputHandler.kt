/*
 * Forwards every text change unchanged to the dispatcher as an UpdateAddress action.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateAddress

class SerialInputHandler(
  private val viewModel: ConfigurationDispatcher
): (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.dispatch(
            UpdateAddress(
                updatedAddress = it
            )
        )
    }
}

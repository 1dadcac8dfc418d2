/*
 * Forwards every text change unchanged to the dispatcher as an UpdateMeterComment action, with no
 * trimming or checking here.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterComment

class ModelInputHandler(
  private val viewModel: ConfigurationDispatcher
): (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.dispatch(
            UpdateMeterComment(
                updatedMeterComment = it
            )
        )
    }
}

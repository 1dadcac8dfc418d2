/*
 * Forwards every text change unchanged to the dispatcher as an UpdateSequence action.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateSequence

class ReadingInputHandler(
  private val viewModel: ConfigurationDispatcher
): (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.dispatch(
            UpdateSequence(
                updatedSequence = it
            )
        )
    }
}

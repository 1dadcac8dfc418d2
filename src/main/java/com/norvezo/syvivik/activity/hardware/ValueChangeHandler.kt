/*
 * Forwards each new value text unchanged to the dispatcher, wrapped in an UpdateMeterComment
 * action, without parsing or validation.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterComment

class ValueChangeHandler(
    private val viewModel: ConfigurationDispatcher
) : (String) -> Unit {
    override operator fun invoke(newValue: String) {
        viewModel.dispatch(UpdateMeterComment(newValue))
    }
}

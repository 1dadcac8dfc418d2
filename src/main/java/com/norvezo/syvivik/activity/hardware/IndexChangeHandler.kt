/*
 * Forwards each new index text unchanged to the dispatcher as an UpdatePropertyRef action, with no
 * parsing or checks.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdatePropertyRef

class IndexChangeHandler(
    private val viewModel: ConfigurationDispatcher
): (String) -> Unit {
    override operator fun invoke(newIndex: String) {
        viewModel.dispatch(UpdatePropertyRef(newIndex))
    }
}

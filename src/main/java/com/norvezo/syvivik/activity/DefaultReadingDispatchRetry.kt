/*
 * No-argument callable that sends CloseJobAction, not CloseActiveJobAction, to its dispatcher each
 * time it is invoked.
 */
package com.norvezo.syvivik.activity

import com.norvezo.syvivik.viewmodel.configuration.CloseJobAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher

internal class DefaultReadingDispatchRetry(
    private val dispatcher: ConfigurationDispatcher
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatch(CloseJobAction)
    }
}

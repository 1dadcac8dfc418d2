/*
 * Callable with no arguments that closes the active job by sending CloseActiveJobAction to the
 * given dispatcher whenever it runs.
 */
package com.norvezo.syvivik.activity

import com.norvezo.syvivik.viewmodel.configuration.CloseActiveJobAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher

internal class NonCancellableReadingDispatchCompletionC(
    private val dispatcher: ConfigurationDispatcher
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatch(CloseActiveJobAction)
    }
}

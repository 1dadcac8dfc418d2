/*
 * No-argument callable that closes the active job by sending CloseActiveJobAction to the given
 * dispatcher each time it is invoked.
 */
package com.norvezo.syvivik.activity

import com.norvezo.syvivik.viewmodel.configuration.CloseActiveJobAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher

internal class DefaultReadingDispatchCompletionC(
    private val dispatcher: ConfigurationDispatcher
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatch(CloseActiveJobAction)
    }
}

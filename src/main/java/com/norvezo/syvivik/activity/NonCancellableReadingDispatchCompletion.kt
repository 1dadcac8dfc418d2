/*
 * No-argument function object that sends CloseActiveJobAction to its dispatcher each time it is
 * invoked and returns nothing.
 */
package com.norvezo.syvivik.activity

import com.norvezo.syvivik.viewmodel.configuration.CloseActiveJobAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher

internal class NonCancellableReadingDispatchCompletion(
    private val dispatcher: ConfigurationDispatcher
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatch(CloseActiveJobAction)
    }
}

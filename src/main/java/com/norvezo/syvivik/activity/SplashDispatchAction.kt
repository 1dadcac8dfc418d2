/*
 * Adapts a ConfigurationDispatcher to ActionCallback, so invoking the callback dispatches
 * CloseActiveJobAction.
 */
package com.norvezo.syvivik.activity

import com.norvezo.syvivik.viewmodel.configuration.CloseActiveJobAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import functions.ActionCallback

class SplashDispatchAction(private val dispatcher: ConfigurationDispatcher) : ActionCallback {
    override fun invoke() {
        // Each invoke sends the same action object, so repeated calls dispatch it again.
        dispatcher.dispatch(CloseActiveJobAction)
    }
}

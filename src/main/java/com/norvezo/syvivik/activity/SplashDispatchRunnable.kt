/*
 * Wraps a ConfigurationDispatcher as an ActionCallback whose invoke dispatches
 * CloseActiveJobAction, matching SplashDispatchAction.
 */
package com.norvezo.syvivik.activity

import com.norvezo.syvivik.viewmodel.configuration.CloseActiveJobAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import functions.ActionCallback

class SplashDispatchRunnable(private val dispatcher: ConfigurationDispatcher) : ActionCallback {
    override fun invoke() {
        // No state is kept between calls, so one instance can be invoked repeatedly.
        dispatcher.dispatch(CloseActiveJobAction)
    }
}

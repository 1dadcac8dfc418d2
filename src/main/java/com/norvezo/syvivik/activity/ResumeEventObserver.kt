/*
 * Sends ScreenResumed to the dispatcher on every ON_RESUME of the observed lifecycle owner and
 * ignores all other events. An observer added to an owner that is already resumed is brought up to
 * its state, so it dispatches once at registration too.
 */
package com.norvezo.syvivik.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.ScreenResumed

class ResumeEventObserver(
    private val viewModel: ConfigurationDispatcher
) : LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.dispatch(ScreenResumed)
            }
            else -> Unit
        }
    }
}

/*
 * Forwards lifecycle resumes to a ConfigurationDispatcher: as a LifecycleEventObserver it ignores
 * every event except ON_RESUME and dispatches ResumeAction once for each resume it sees.
 */
package com.norvezo.syvivik.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.ResumeAction

internal class OnResumeObserver(
    private val viewModel: ConfigurationDispatcher,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.dispatch(ResumeAction)
        }
    }
}

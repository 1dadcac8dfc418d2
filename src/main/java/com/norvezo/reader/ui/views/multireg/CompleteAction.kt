/*
 * Wraps one repository call as a no-argument function; each invoke launches a coroutine calling
 * mainLabelErrorHighlighting with the facade and returns its Job.
 */
package com.norvezo.reader.ui.views.multireg

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norvezo.reader.screens.garsarel.garsarel.AdditionalRegisterRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CompleteAction(
    val lifecycleOwner: LifecycleOwner,
    val repository: AdditionalRegisterRepository,
    val mainRegisterFacade: MainRegisterFacade,
) : () -> Job {
    override fun invoke(): Job {
        // Launching in lifecycleScope ties the coroutine to the owner, so it is cancelled when the
        // owner is destroyed.
        return lifecycleOwner.lifecycleScope.launch {
            repository.mainLabelErrorHighlighting(mainRegisterFacade)
        }
    }
}

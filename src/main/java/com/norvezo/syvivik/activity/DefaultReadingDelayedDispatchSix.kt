/*
 * Suspends for the given delay in milliseconds, then sends CloseActiveJobAction to the dispatcher,
 * so the active job closes only after the wait ends.
 */
package com.norvezo.syvivik.activity

import com.norvezo.syvivik.viewmodel.configuration.CloseActiveJobAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DefaultReadingDelayedDispatchSix(
    private val successOrCancelledUpdateDelay: Long,
    private val garraLinDispatch: ConfigurationDispatcher
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The delay is cancellable: if the calling coroutine is cancelled while waiting, the
        // dispatch below never runs; zero or negative values do not wait.
        delay(successOrCancelledUpdateDelay)
        garraLinDispatch.dispatch(CloseActiveJobAction)
    }
}

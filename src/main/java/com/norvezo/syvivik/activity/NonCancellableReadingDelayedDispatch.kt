/*
 * After waiting the configured number of milliseconds, sends CloseActiveJobAction to the
 * dispatcher; it must be called from a coroutine since it suspends.
 */
package com.norvezo.syvivik.activity

import com.norvezo.syvivik.viewmodel.configuration.CloseActiveJobAction
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class NonCancellableReadingDelayedDispatch(
    private val successOrCancelledUpdateDelay: Long,
    private val garraLinDispatch: ConfigurationDispatcher
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // This delay still reacts to cancellation: a cancelled caller throws here and never
        // dispatches; zero or negative values return immediately.
        delay(successOrCancelledUpdateDelay)
        garraLinDispatch.dispatch(CloseActiveJobAction)
    }
}

/*
 * Runs onTimeout once after timeoutMillis unless cancel or restart comes first; restart always
 * cancels the pending countdown and clears hasElapsed before starting a new one.
 */
package com.norvezo.reader.driveby.mvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DriveByAutoCenterTimer(
    private val scope: CoroutineScope,
    private val timeoutMillis: Long,
    private val onTimeout: () -> Unit
) {
    private var job: Job? = null
    var hasElapsed = false
        private set

    fun cancel() {
        job?.cancel()
        job = null
        hasElapsed = false
    }

    fun restart() {
        cancel()
        job = scope.launch {
            delay(timeoutMillis)
            // Clears job before calling onTimeout, so a later cancel has nothing to stop and
            // hasElapsed stays true until then.
            job = null
            hasElapsed = true
            onTimeout()
        }
    }
}

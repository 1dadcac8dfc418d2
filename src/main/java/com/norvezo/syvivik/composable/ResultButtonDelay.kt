/*
 * Suspends for the given milliseconds, then runs the callback.
 */
package com.norvezo.syvivik.composable

import kotlinx.coroutines.delay

suspend fun resultButtonDelay(successOrCancelledUpdateDelay: Long, onSuccessOrCancelEncountered: () -> Unit) {
    // A zero or negative delay returns at once; if the coroutine is cancelled during the wait, the
    // callback is not run.
    delay(successOrCancelledUpdateDelay)
    onSuccessOrCancelEncountered()
}

/*
 * Suspends the calling coroutine for the given milliseconds; zero or negative values return at
 * once.
 */
package com.norvezo.syvivik.composable

suspend fun waitForUpdateDelay(successOrCancelledUpdateDelay: Long) {
    kotlinx.coroutines.delay(successOrCancelledUpdateDelay)
}

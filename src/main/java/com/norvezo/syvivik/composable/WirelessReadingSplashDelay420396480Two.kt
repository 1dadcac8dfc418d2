/*
 * Delays the calling coroutine by the value given at construction, measured in milliseconds, then
 * resumes it.
 */
package com.norvezo.syvivik.composable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WirelessReadingSplashDelay420396480Two(private val successOrCancelledUpdateDelay: Long) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(successOrCancelledUpdateDelay)
    }
}

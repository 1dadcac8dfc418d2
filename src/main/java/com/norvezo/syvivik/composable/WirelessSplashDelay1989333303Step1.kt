/*
 * Returns a suspend coroutine block that only waits for the given number of milliseconds.
 */
package com.norvezo.syvivik.composable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun WirelessSplashDelay1989333303Step1(successOrCancelledUpdateDelay: Long): suspend CoroutineScope.() -> Unit = { delay(successOrCancelledUpdateDelay) }

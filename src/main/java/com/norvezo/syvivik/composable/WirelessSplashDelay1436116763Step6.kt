/*
 * Returns a suspend coroutine block that only waits for the given number of milliseconds.
 */
package com.norvezo.syvivik.composable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun WirelessSplashDelay1436116763Step6(successOrCancelledUpdateDelay: Long): suspend CoroutineScope.() -> Unit = { delay(successOrCancelledUpdateDelay) }

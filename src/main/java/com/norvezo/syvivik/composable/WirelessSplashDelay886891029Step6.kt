/*
 * Returns a suspend coroutine block that just waits the given milliseconds, then ends.
 */
package com.norvezo.syvivik.composable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun WirelessSplashDelay886891029Step6(successOrCancelledUpdateDelay: Long): suspend CoroutineScope.() -> Unit = { delay(successOrCancelledUpdateDelay) }

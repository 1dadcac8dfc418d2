/*
 * Pauses the calling coroutine for delayMillis milliseconds and afterwards sends
 * CloseRadioReadResult to the view model.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.CloseRadioReadResult
import kotlinx.coroutines.delay

internal suspend fun delayedCloseDispatch(delayMillis: Long, formActionDispatch: SyviVikViewModelContract) {
    // Zero or negative delays return immediately.
    delay(delayMillis)
    formActionDispatch.asynchronouslyDispatch(CloseRadioReadResult)
}

/*
 * Rate-limits a flow: it emits each value, then waits delayMillis while conflate keeps only the
 * newest pending value.
 */
package com.norvezo.reader.bravarix

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transform

internal object CoroutineUtils {
    fun <T> Flow<T>.throttleLatest(delayMillis: Long) = conflate().transform {
        emit(it)
        delay(delayMillis)
    }}

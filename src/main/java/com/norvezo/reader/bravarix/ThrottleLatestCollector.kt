/*
 * Forwards each value to the wrapped collector, then suspends the emitting caller for delayMillis
 * before it can emit again.
 */
package com.norvezo.reader.bravarix

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ThrottleLatestCollector<T>(
    private val collector: FlowCollector<T>,
    private val delayMillis: Long,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value)
        // The delay runs after forwarding, so the first value goes out at once and only later
        // values wait.
        delay(delayMillis)
    }
}

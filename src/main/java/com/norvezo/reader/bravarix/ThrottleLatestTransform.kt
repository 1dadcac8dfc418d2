package com.norvezo.reader.bravarix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThrottleLatestTransform<T>(
    private val upstream: Flow<T>,
    private val delayMillis: Long,
) {
    /**
     * Runs in the caller's coroutine, so cancelling the caller also interrupts any pending delay.
     */
    suspend operator fun invoke(collector: FlowCollector<T>) {
        // Pull one value, wait [delayMillis], pull again if not cancelled.
        upstream.collect(ThrottleLatestCollector(collector, delayMillis))
    }
}

/*
 * Publishes isReading() to isReadingFlow after every setIsReading, using the base-class result
 * rather than the raw argument, and turns reading on when started.
 */
package com.norvezo.common.reading.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DriveByServiceReadingStatus : ReadingStatus(false) {
    private val isReadingMutableStateFlow = MutableStateFlow(false)

    val isReadingFlow = isReadingMutableStateFlow as StateFlow<Boolean> // Read-only view; only this class sets the value

    override fun setIsReading(value: Boolean) {
        super.setIsReading(value)
        isReadingMutableStateFlow.value = isReading()
    }

    override fun start(): ReadingStatus {
        super.start()

        setIsReading(true)

        return this
    }
}

package com.norvezo.common.reading.core

import app.db.RouteItem
import com.norvezo.common.Result
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException

/**
 * Callbacks that store the outcome of reading a single meter in [readResult]
 * and stop the reading status once the read succeeds or fails.
 */
class SingleMeterReadCallbacks(
    val readingStatus: ReadingStatus,
    val mid: Int,
    val readResult: Result<Read, ReaderException>
) : GetReadsCallbacks() {
    /**
     * Any meter's failure ends reading, whatever its id, unlike success below.
     */
    override fun readFailed(routeItemEntity: RouteItem, message: String, allowRetry: Boolean) {
        readResult.setException(ReaderException(message))
        readingStatus.setIsReading(false)
    }

    override fun readSuccessful(routeItemEntity: RouteItem, reading: Read) {
        // Successful reads of other meters are ignored and leave reading running until this mid
        // succeeds or any read fails.
        if (routeItemEntity.id == mid) {
            readResult.setResult(reading)
            readingStatus.setIsReading(false)
        }
    }
}

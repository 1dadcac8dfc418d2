/*
 * Declares two ways to reset a meter's tamper state, each returning a Read and throwing
 * ReaderException on failure.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.reader.db.model.ReadType

interface ITamperResetter : IWirelessReaderAction {
    /**
     * This overload works from an existing Read plus an index and a flag for resetting historic
     * data.
     */
    @Throws(ReaderException::class)
    fun resetTamper(
        readingStatus: ReadingStatus,
        meter: Meter,
        read: Read,
        index: Long,
        resetHistoric: Boolean,
        progressReporter: ProgressReporter
    ): Read
    /**
     * This overload takes raw extended bytes, which may be null, and a ReadType instead of a Read;
     * its parameters come in a different order from the first overload, so check positions when
     * calling it.
     */
    @Throws(ReaderException::class)
    fun resetTamper(
        meter: Meter,
        extended: ByteArray?,
        resetHistoric: Boolean,
        indexl: Long,
        readType: ReadType,
        progressReporter: ProgressReporter,
        readingStatus: ReadingStatus
    ): Read
}

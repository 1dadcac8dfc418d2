/*
 * Declares a reader capability that clears a meter's alarms and returns the resulting Read,
 * reporting progress as it works and signalling failure with ReaderException.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.ProgressReporter

interface IAlarmResetter : IWirelessReaderAction {
    @Throws(ReaderException::class)
    fun resetAlarms(readingStatus: ReadingStatus, meter: Meter, progressReporter: ProgressReporter): Read
}

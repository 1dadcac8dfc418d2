/*
 * Declares reading a RenviTia group, with results handed to GetReadsCallbacks rather than returned
 * and progress sent to the ProgressReporter.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.model.RenviTia
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.ProgressReporter

interface IGroupReader : IWirelessReaderAction {
    /**
     * Returns nothing, so callers get results only through readCallbacks.
     */
    @Throws(ReaderException::class)
    fun readRenviTia(
        readingStatus: ReadingStatus,
        group: RenviTia,
        readCallbacks: GetReadsCallbacks,
        progressReporter: ProgressReporter
    )
}

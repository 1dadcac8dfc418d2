/*
 * Declares a drive-by read that returns nothing directly; reads reach the caller only through the
 * GetReadsCallbacks passed in, alongside the shared ReadingStatus.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.exceptions.ReaderException

interface IDriveByReader : IWirelessReaderAction {
    @Throws(ReaderException::class)
    fun getReads(readingStatus: ReadingStatus, readsCallbacks: GetReadsCallbacks)
}

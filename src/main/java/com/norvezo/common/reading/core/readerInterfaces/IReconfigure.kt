/*
 * Declares reconfiguring a meter from an existing Read and a configuration, returning a Read and
 * throwing ReaderException on failure.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.ProgressReporter

interface IReconfigure : IWirelessReaderAction {
    /**
     * configuration is typed Any, so each implementation must check and cast it itself.
     */
    @Throws(ReaderException::class)
    fun reconfigure(
        readingStatus: ReadingStatus,
        meter: Meter,
        read: Read,
        configuration: Any,
        progressReporter: ProgressReporter
    ): Read
}

/*
 * Declares sending a stop-read command, throwing ReaderException on failure.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.reading.core.exceptions.ReaderException

interface ISendStopReadCommand : IWirelessReaderAction {
    @Throws(ReaderException::class)
    fun sendStopReadCommand()
}

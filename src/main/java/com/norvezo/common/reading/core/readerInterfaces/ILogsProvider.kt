/*
 * Supplies log URIs and a zip folder path; it does not extend IWirelessReaderAction.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.reading.core.exceptions.ReaderException

interface ILogsProvider {
    @Throws(ReaderException::class)
    fun getLogUris(): List<String>
    fun getLogsZipFolder(): String
}

/*
 * Declares fetching the transponder's version as a String, throwing ReaderException on failure.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.reading.core.exceptions.ReaderException

interface IHasTransponderVersion : IWirelessReaderAction {
    @Throws(ReaderException::class)
    fun getTransponderVersion(): String
}

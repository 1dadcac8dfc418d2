/*
 * Declares spying: spy runs with a ReadingStatus, a ProgressReporter and SpyCallbacks, stopSpy
 * ends it, and addKeysForSpy takes ProductKey entries.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.ProgressReporter

interface ISpyReader : IWirelessReaderAction {
    @Throws(ReaderException::class)
    fun spy(readingStatus: ReadingStatus, progressReporter: ProgressReporter, spyCallbacks: SpyCallbacks)
    fun stopSpy()
    /**
     * The Boolean reports whether the keys were added.
     */
    fun addKeysForSpy(keys: List<ProductKey>) : Boolean
}

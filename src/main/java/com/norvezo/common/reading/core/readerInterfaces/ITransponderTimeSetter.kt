/*
 * Declares setting a transponder's clock to a Joda DateTime given a Read; it returns nothing and
 * signals failure with ReaderException.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException
import org.joda.time.DateTime

interface ITransponderTimeSetter : IWirelessReaderAction {
    @Throws(ReaderException::class)
    fun setTransponderTime(read: Read, time: DateTime)
}

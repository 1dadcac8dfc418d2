/*
 * Declares setting a meter's date and time, with success reported as a Boolean.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.model.Meter
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.ProgressReporter

interface IConfigureDateTime : IWirelessReaderAction {
    /**
     * Only this overload declares ReaderException for Java callers.
     */
    @Throws(ReaderException::class)
    fun configureDateTime(meter: Meter): Boolean
    /**
     * The progress reporter may be null here.
     */
    fun configureDateTime(meter: Meter, progressReporter: ProgressReporter?): Boolean
}

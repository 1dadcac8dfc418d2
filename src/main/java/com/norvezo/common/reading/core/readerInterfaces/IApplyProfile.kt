/*
 * Applies an untyped profile to a meter; the outcome comes back as a Result holding a String or an
 * Exception, not a throw.
 */
package com.norvezo.common.reading.core.readerInterfaces

import com.norvezo.common.Result
import com.norvezo.common.model.Meter
import com.norvezo.common.ui.ProgressReporter

interface IApplyProfile : IWirelessReaderAction {
    fun applyProfile(meter: Meter, profile: Any, reporter: ProgressReporter): Result<String, Exception>
}

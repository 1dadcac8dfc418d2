/*
 * Checks a submitted replacement form against the meter it replaces and collects every rule that
 * fails into one `ErrorReplaceMeterData`, so the caller sees all problems at once.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.syvivik.domain.replacemeter.ErrorReplaceMeterData
import com.norvezo.syvivik.domain.replacemeter.SerialError
import com.norvezo.syvivik.domain.replacemeter.SubmittedOrOriginalReplaceMeter
import com.norvezo.syvivik.domain.validation.SyviVikValidationError

class ReplaceMeterValidation {

    fun validate(submittedForm: SubmittedOrOriginalReplaceMeter, oldMeter: Meter) : ErrorReplaceMeterData {
        val errors = ErrorReplaceMeterData()

        // A serial of five characters or fewer fails, so "12345" fails and "123456" passes; both
        // serial errors can be reported together.
        if (submittedForm.serial.length <= 5) {
            errors.serialErrors.add(SerialError.InvalidMeterSerial)
        }

        if (submittedForm.serial == oldMeter.serial) {
            errors.serialErrors.add(SerialError.IdenticalCurrentAndReplacementSerial)
        }

        // A null index or blank index text counts as missing; the `!!` relies on a fresh
        // `ErrorReplaceMeterData` having an `indexErrors` list.
        if (submittedForm.index?.index.isNullOrBlank()) {
            errors.indexErrors!!.add(SyviVikValidationError.MissingMandatory)
        }

        return errors
    }

}

/*
 * Performs a tamper reset for one meter through the module's shared manager and returns its Result
 * of either a Read or a ReaderException.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.Result
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.domain.wirelessreading.ResetTamperParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun CoroutineScope.resetTamperReadResult(
    progressReporter: RadioReadingTemplates.JobProgressReporter,
    meter: Meter,
    parameters: ResetTamperParameters,
): Result<Read, ReaderException> {
    // Checks for cancellation first, so a cancelled scope throws before any reset is sent.
    ensureActive()
    return RadioReadingModule.selnoTecManager.resetTampers(
        progressReporter,
        meter,
        parameters
    )
}

/*
 * Coroutine body for the date-time configuration step: it checks that the scope is still active,
 * sets a localized progress title, runs the manager's configureDateTime for the meter and stores
 * the boolean outcome in the shared flag.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.ReaderApplication
import com.norvezo.common.Result
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.reader.R
import com.norvezo.reader.syvivik.RadioReadingTemplates.JobProgressReporter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import resources.asStringRes

class ConfigureDateTimeCoroutine(
    private val progressReporter: JobProgressReporter,
    private val resultFlag: AtomicBoolean,
    val meter: Meter
) {

    suspend operator fun invoke(scope: CoroutineScope): Result<Read, ReaderException> {
        scope.ensureActive()
        val appContext = ReaderApplication.getAppContext()
        progressReporter.setTitle(R.string.configuring.asStringRes(appContext))
        val configured = RadioReadingModule.selnoTecManager.configureDateTime(meter, progressReporter)
        // The configuration outcome reaches the caller only through this AtomicBoolean, because
        // the returned Result carries a null Read.
        resultFlag.set(configured)
        return Result.fromResult<Read, ReaderException>(null)
    }

}

/*
 * Runs date-time configuration as a lazily started IO coroutine, links cancellation of the radio
 * job to it, then maps the outcome to a RadioOperationResult. Each path first passes its result to
 * notifyResult on the radio reading job and then returns it. The Read in the returned pair is null
 * on every path except success. Thrown exceptions, error Results, null values and present reads
 * each lead to their own outcome.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.domain.wirelessreading.OperationType
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.reader.syvivik.RadioReadingTemplates.JobProgressReporter
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.slf4j.Logger

class ConfigureDateTimeOperation(
    private val radioReadingJob: RadioReadingJob,
    private val meter: Meter,
    private val selnoTecManager: ISelnoTecManager,
    private val log: Logger,
    private val mid: Int,
    private val progressReporter: JobProgressReporter,
    private val resultFlag: AtomicBoolean,
    val meter2: Meter
) {

    suspend operator fun invoke(scope: CoroutineScope): Pair<Read?, RadioOperationResult> {
        // With LAZY start the body runs only once await is called below, which is after the cancel
        // handler has been registered.
        val job = scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            ConfigureDateTimeCoroutine(progressReporter, resultFlag, meter2).invoke(this)
        }

        radioReadingJob.invokeOnCancellation(ConfigureDateTimeCancelAction(log, mid, selnoTecManager, meter, job))

        // runCatching also catches the cancellation exception, so cancellation is told apart below
        // instead of propagating out of this method.
        val result = runCatching { job.await() }
        var finalState = result
        val cancelled: Boolean = result.exceptionOrNull() is CancellationException
        // true when the meter is read wirelessly but no transponder is available for it
        val missingTransponder = (meter.collectionMethod.isWireless
                && selnoTecManager.getTransponderFor(meter.collectionMethod) == null)

        if (finalState.isFailure) {
            // A cancellation becomes Cancelled with no error log. Any other exception becomes
            // Fatal with its message, or with an empty string when it has none.
            val opResult = if (cancelled) {
                RadioOperationResult.Cancelled
            } else {
                log.error("Error reading mid: $mid", finalState.exceptionOrNull())
                RadioOperationResult.Fatal(
                    finalState.exceptionOrNull()?.message ?: "",
                    missingTransponder
                )
            }

            radioReadingJob.notifyResult(opResult)
            return Pair(null, opResult)
        } else {
            // getOrThrow cannot throw here, because the failure case has already returned above.
            val commonResult = result.getOrThrow()

            if (commonResult.isError()) {
                val finalOpResult = RadioOperationResult.Fatal(
                    commonResult.exception?.errorMessage ?: "",
                    missingTransponder
                )
                radioReadingJob.notifyResult(finalOpResult)
                return Pair(null, finalOpResult)
            }

            val read = commonResult.value

            // ConfigureDateTimeCoroutine passes null to Result.fromResult, so a normal
            // configuration run reaches this branch and reports OperationCompleted with
            // OperationType.Other.
            if (read == null) {
                val finalOpResult = RadioOperationResult.OperationCompleted(OperationType.Other)
                radioReadingJob.notifyResult(finalOpResult)
                return Pair(null, finalOpResult)
            }

            val successfulResult = RadioReadingModule.toSuccessfulResult(read)
            radioReadingJob.notifyResult(successfulResult)
            return Pair(read, successfulResult)
        }
    }

}

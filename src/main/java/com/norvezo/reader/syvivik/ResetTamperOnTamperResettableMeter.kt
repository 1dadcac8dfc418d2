/*
 * Resets tamper flags on a meter over radio, refusing meters the selnoTecManager does not report
 * as tamper-resettable. The reset runs as a lazily started IO coroutine inside a supervisor scope.
 * A cancellation handler registered on the RadioReadingJob receives the deferred, so cancelling
 * the job can reach the running reset. Each outcome inside the scope notifies the job of its
 * result before returning it, and only a successful reset that yields a reading also saves that
 * reading.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.route.Route
import com.norvezo.domain.wirelessreading.OperationType
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.domain.wirelessreading.ResetTamperParameters
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import java.util.concurrent.CancellationException

internal suspend fun resetTamperOnTamperResettableMeter(mid: Int, radioReadingJob: RadioReadingJob,  resetTamperParameters: ResetTamperParameters): RadioOperationResult {

    RadioReadingModule.logger.info("Received request to reset tamper with mid: $mid")
    // An unknown mid returns Fatal at once, before the job is notified of anything.
    val meter = Route.getInstance().meterDao.getMeterById(mid) ?: return RadioOperationResult.Fatal("Meter not found")

    val selnoTecManager = RadioReadingModule.selnoTecManager

    if (selnoTecManager.isTamperResettable(meter)) {
        RadioReadingModule.logger.info("Received request to read meter with mid: $mid")
        // The meter is fetched a second time; this copy feeds the cancellation handler and the
        // hardware-failure check, while `meter` is what resetTampers receives.
        val readMeter = Route.getInstance().meterDao.getMeterById(mid)
        if (readMeter == null) {
            RadioReadingModule.logger.error("No meter found for mid: $mid resulting in error. No wireless read attempted.")
            return RadioOperationResult.Fatal("No meter found for mid: $mid")
        }
        // A failed Starting notification is only logged; the reset still goes ahead.
        val notificationSuccess = radioReadingJob.notifyProgress(RadioProgressEvent.Starting)
        if (!notificationSuccess) {
            RadioReadingModule.logger.warn("Failed to notify radio reading job for mid: $mid")
        }

        val progressReporter = RadioReadingTemplates.JobProgressReporter(radioReadingJob)
        val (commonReading, radioResult) = supervisorScope {
            // LAZY start means the reset cannot begin before the cancellation handler is
            // registered; the await below starts it.
            val asyncResult = async(Dispatchers.IO, start = CoroutineStart.LAZY) {
                selnoTecManager.resetTampers(progressReporter, meter, resetTamperParameters)
            }
            radioReadingJob.invokeOnCancellation(ResetTamperCancellation(RadioReadingModule.logger, mid, selnoTecManager, readMeter, asyncResult))
            // runCatching turns any exception, cancellation included, into a Result so it is
            // mapped to a RadioOperationResult instead of propagating, and supervisorScope keeps
            // the failing child from cancelling the caller.
            val result = runCatching { asyncResult.await() }
            val cancelled = result.exceptionOrNull() is CancellationException
            // A wireless meter without an available transponder counts as a hardware failure
            val hardwareFailure = (readMeter.collectionMethod.isWireless && selnoTecManager.getTransponderFor(readMeter.collectionMethod) == null)
            when {
                result.isFailure -> {
                    val r = when {
                        // Cancellation maps to Cancelled; any other exception becomes Fatal
                        // carrying its message, or an empty string when there is none.
                        cancelled -> RadioOperationResult.Cancelled
                        else -> {
                            RadioReadingModule.logger.error("Error reading mid: $mid", result.exceptionOrNull())
                            RadioOperationResult.Fatal(result.exceptionOrNull()?.message ?: "", hardwareFailure)
                        }
                    }
                    radioReadingJob.notifyResult(r)
                    null to r
                }
                // An error result from resetTampers becomes Fatal with the exception's
                // errorMessage and the same hardware-failure flag.
                result.getOrThrow().isError() -> {
                    val commonResultError = result.getOrThrow()
                    val exception = commonResultError.exception
                    val r = RadioOperationResult.Fatal(exception?.errorMessage ?: "", hardwareFailure)
                    radioReadingJob.notifyResult(r)
                    null to r
                }
                else -> {
                    val read = result.getOrThrow().value
                    // A successful reset without a reading counts as a completed Other operation,
                    // and nothing is saved.
                    if (read == null) {
                        val completed = RadioOperationResult.OperationCompleted(OperationType.Other)
                        radioReadingJob.notifyResult(completed)
                        null to completed
                    } else {
                        val radioResult = with(RadioReadingModule) { read.toSuccessfulResult() }
                        radioReadingJob.notifyResult(radioResult)
                        read to radioResult
                    }
                }
            }
        }
        // Saving runs after the scope has exited, so the job has already been told the result.
        if (commonReading != null) {
            HardwareAssetOperations.saveLorsaRelRead(commonReading)
        }
        return radioResult
    } else {
        return RadioOperationResult.Fatal("Unsupported")
    }
}

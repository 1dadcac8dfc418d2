/*
 * Runs an alarm reset for one meter on the IO dispatcher and turns the outcome into a pair of an
 * optional read and a RadioOperationResult. A cancellation hook on the radio job stops the
 * manager's pending read and the deferred call. Every branch passes its result to the job's
 * notifyResult before returning.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.domain.wirelessreading.OperationType
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioReadingJob
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import org.slf4j.Logger

internal suspend fun CoroutineScope.awaitResetAlarmsResult(
    meter: Meter,
    selnoTecManager: ISelnoTecManager,
    log: Logger,
    mid: Int,
    progressReporter: RadioReadingTemplates.JobProgressReporter,
    radioReadingJob: RadioReadingJob,
): Pair<Read?, RadioOperationResult> {
    // Started lazily, so the reset runs only when await is called below, after the cancellation
    // hook is registered.
    val waterReadDeferred =
        async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            ensureActive()
            RadioReadingModule.selnoTecManager.resetAlarms(meter, progressReporter)
        }

    // Cancelling the deferred here makes the await below fail with a cancellation, which becomes
    // the Cancelled result.
    radioReadingJob.invokeOnCancellation {
        log.debug("Radio read for mid: $mid cancelled")
        selnoTecManager.cancelGetRead(meter)
        waterReadDeferred.cancel()
    }

    // runCatching also captures a cancellation, so the branches below decide the outcome instead
    // of letting it propagate.
    val result = runCatching { waterReadDeferred.await() }

    val isCancelled = result.exceptionOrNull() is CancellationException
    // True only for a wireless collection method with no transponder found, and passed into each
    // Fatal result.
    val requiresTransponder =
        meter.collectionMethod.isWireless &&
            selnoTecManager.getTransponderFor(meter.collectionMethod) == null

    return when {
        result.isFailure -> {
            if (isCancelled) {
                RadioOperationResult.Cancelled
            } else {
                log.error("Error reading mid: $mid", result.exceptionOrNull())
                RadioOperationResult.Fatal(
                    result.exceptionOrNull()?.message.orEmpty(),
                    requiresTransponder,
                )
            }.also { operationResult ->
                radioReadingJob.notifyResult(operationResult)
            }.let { operationResult ->
                null to operationResult
            }
        }

        else -> {
            val value = result.getOrThrow()
            // A returned error gives Fatal with no read, using the reader exception's message or
            // an empty string.
            if (value.isError()) {
                RadioOperationResult.Fatal(
                    value.exception?.errorMessage.orEmpty(),
                    requiresTransponder,
                ).also { operationResult ->
                    radioReadingJob.notifyResult(operationResult)
                }.let { operationResult ->
                    null to operationResult
                }
            } else {
                val readValue = value.value
                // A success without a read value counts as a completed Other operation.
                if (readValue == null) {
                    RadioOperationResult.OperationCompleted(OperationType.Other)
                } else {
                    RadioReadingModule.toSuccessfulResult(readValue)
                }.also { operationResult ->
                    radioReadingJob.notifyResult(operationResult)
                }.let { operationResult ->
                    readValue to operationResult
                }
            }
        }
    }
}

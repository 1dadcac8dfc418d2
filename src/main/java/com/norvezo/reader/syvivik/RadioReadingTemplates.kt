/*
 * Wraps single-meter radio operations and group radio reads in a shared pattern of progress
 * reporting, cancellation and result notification. Each single-meter template looks the meter up
 * by mid, posts Starting to the RadioReadingJob, and runs the caller's lambda lazily on
 * Dispatchers.IO inside a supervisorScope. Job cancellation is wired both to cancelGetRead on the
 * meter and to cancellation of that deferred, and once the meter is found the outcome is mapped to
 * one RadioOperationResult passed to job.notifyResult. The three templates differ only in what
 * they return, while the group template drives readRenviTia directly and reports through a
 * GroupRadioReadingChannel.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.Result
import com.norvezo.common.model.RenviTia
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.domain.wirelessreading.GroupRadioReadingChannel
import com.norvezo.domain.wirelessreading.GroupReadEvent
import com.norvezo.domain.wirelessreading.OperationType
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.reader.syvivik.RadioReadingModule.toSuccessfulResult
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.slf4j.Logger

object RadioReadingTemplates {
    /** Forwards each progress message of a radio operation to its job as a Progress event. */
    class JobProgressReporter(private val job: RadioReadingJob) : ProgressReporter() {
        override fun publishProgress() {
            job.notifyProgress(RadioProgressEvent.Progress(message))
        }
    }

    // N.B lambda is async internally but must still return a `Pair<Read?, RadioOperationResult>`
    // it must *not* finish while radio is still busy with the underlying operation
    internal suspend fun awaitRadioOperationResult(
        mid: Int,
        job: RadioReadingJob,
        readingOperations: ISelnoTecManager,
        logger: Logger,
        resultGenerator: suspend (pr: ProgressReporter) -> Result<Read, ReaderException>
    ): Pair<Read?, RadioOperationResult> {
        // Returns the Read only when the lambda succeeds with a non-null value; every other path
        // returns null with the result that was also sent to the job, except an unknown mid, whose
        // Fatal result is returned without notifying the job.
        logger.info("Received request to read meter with mid: $mid")

        // An unknown mid ends here before Starting is published, so the job receives neither a
        // progress event nor a result.
        val meter = Route.getInstance().meterDao.getMeterById(mid) ?: run {
            val errorMessage = "No meter found for mid: $mid"
            logger.error("$errorMessage resulting in error. No wireless read attempted.")
            val result = RadioOperationResult.Fatal(errorMessage)
            return Pair(null, result)
        }

        // Does the same forwarding as JobProgressReporter and is handed to the lambda so that its
        // progress messages reach this job.
        val pr = object : ProgressReporter() {
            override fun publishProgress() {
                job.notifyProgress(RadioProgressEvent.Progress(message))
            }
        }

        // A false return is only logged, and the read still goes ahead.
        val notified = job.notifyProgress(RadioProgressEvent.Starting)
        if (!notified) {
            logger.warn("Failed to notify radio reading job for mid: $mid")
        }

        return supervisorScope {
            // LAZY means the lambda does not start until the await below, so the cancellation
            // handler is registered before any radio work begins; ensureActive leaves at once if
            // the scope was already cancelled.
            val deferredResult = async(start = CoroutineStart.LAZY, context = Dispatchers.IO) {
                ensureActive()
                resultGenerator(pr)
            }

            // Cancelling the job stops the radio side through cancelGetRead and cancels the
            // deferred, so await fails with a cancellation that is mapped to Cancelled below.
            job.invokeOnCancellation {
                logger.debug("Radio read for mid: $mid cancelled")
                readingOperations.cancelGetRead(meter)
                deferredResult.cancel()
            }

            // runCatching turns both thrown errors and cancellation into a failure value, so each
            // is mapped to a result below instead of propagating out of the scope.
            val deferredResultOrFailure = runCatching { deferredResult.await() }

            // kotlinx coroutine cancellation exceptions are
            // java.util.concurrent.CancellationException on the JVM, so this check catches them.
            val cancelled = deferredResultOrFailure.exceptionOrNull() is CancellationException

            // Used only for Fatal results: true when the meter's collection method is wireless but
            // the manager has no transponder for it, so getTransponderFor returning null gives
            // transponderMissing = true.
            val isSyncWired = meter.collectionMethod.isWireless
                && readingOperations.getTransponderFor(meter.collectionMethod) == null

            // On the failure path, cancellation gives Cancelled; any other throwable is logged and
            // becomes Fatal with its message, or an empty string when it has none.
            if (deferredResultOrFailure.isFailure) {
                val operationResult = when {
                    cancelled -> RadioOperationResult.Cancelled
                    else -> {
                        logger.error("Error reading mid: $mid", deferredResultOrFailure.exceptionOrNull())
                        RadioOperationResult.Fatal(
                            message = deferredResultOrFailure.exceptionOrNull()?.message ?: "",
                            transponderMissing = isSyncWired,
                        )
                    }
                }.also { job.notifyResult(it) }
                return@supervisorScope Pair(null, operationResult)
            } else {
                // getOrThrow cannot throw here because the failure case was handled above; the
                // value is the lambda's own Result, which may still hold a ReaderException.
                val resultOrError = deferredResultOrFailure.getOrThrow()
                if (resultOrError.isError()) {
                    // An error reported by the reader becomes Fatal with the exception's
                    // errorMessage, or an empty string if there is none.
                    val operationResult = RadioOperationResult.Fatal(
                        message = resultOrError.exception?.errorMessage ?: "",
                        transponderMissing = isSyncWired,
                    ).also { job.notifyResult(it) }
                    return@supervisorScope Pair(null, operationResult)
                } else {
                    val resultValue: Read? = resultOrError.value
                    // A successful Result without a Read counts as a completed operation of type
                    // Other, not as a failure, and no Read is returned.
                    if (resultValue == null) {
                        val operationResult = RadioOperationResult.OperationCompleted(OperationType.Other)
                            .also { job.notifyResult(it) }
                        return@supervisorScope Pair(null, operationResult)
                    } else {
                        // toSuccessfulResult from RadioReadingModule builds the job's result, and
                        // the Read itself is returned alongside it.
                        val operationResult = resultValue.toSuccessfulResult().also { job.notifyResult(it) }
                        return@supervisorScope Pair(resultValue, operationResult)
                    }
                }
            }
        }
    }

    /**
     * Runs readRenviTia directly on the calling thread and returns only when it does; events go to
     * groupRadioReadingChannel instead of a RadioReadingJob.
     */
    fun radioGroupReadingTemplate(
        group: RenviTia,
        groupRadioReadingChannel: GroupRadioReadingChannel,
        mainScope: CoroutineScope,
        selnoTecManager: ISelnoTecManager,
        log: Logger
    ) {

        log.info("Request to read AMR group gid: ${group.renviTiaEntity.gid} with comment: ${group.renviTiaEntity.comment}")
        val meterCount = group.meterCount
        val unreadCount = group.unreadCount
        // Mids of zero or below are left out; the remaining skipped or encrypted items are sent as
        // readMids in Starting, collected into a set so that duplicates count once.
        val meterIdsWithSkippedEncryptedOrJuddyStatus = group.routeItems.filter { it.mid > 0 }
            .filter { it.isReadSkippedOrEncrypted }.map { it.mid }.toSet()
        // A null gid is reported as -1.
        groupRadioReadingChannel.notify(
            GroupReadEvent.Starting(
                gid = group.renviTiaEntity.gid ?: -1,
                totalCount = meterCount,
                readMids = meterIdsWithSkippedEncryptedOrJuddyStatus,
                unreadCount = unreadCount,
            )
        )

        // Starts as an empty set and is handed to GroupReadCallbacks together with meterCount and
        // the channel; nothing else in this method reads it.
        val meterIdsInterruptedDuringRead = AtomicReference(setOf<Int>())
        val groupReadCallback = GroupReadCallbacks(meterIdsInterruptedDuringRead, meterCount, groupRadioReadingChannel)
        val groupReadProgressReporter = GroupReadProgressReporter(groupRadioReadingChannel)

        // Runs alongside the group read until it is cancelled once the read returns
        val cancellationJob = mainScope.launch(Dispatchers.Default) {
            // The loop ends only when this job is cancelled, which the finally block below does.
            while (isActive) {
                if (groupRadioReadingChannel.isActive) {
                    delay(50)
                }
            }
        }

        // Cancellation by the finally block gives a non-null cause, so only a completion without
        // cancellation is logged as a warning.
        cancellationJob.invokeOnCompletion {
            if (it == null) {
                log.warn("Radio read for group gid: ${group.renviTiaEntity.gid} completed without cancellation ($selnoTecManager)")
            }
        }

        try {
            // Any Exception from the manager becomes a Fatal group event carrying its message or
            // an empty string; other Throwables still propagate, and in each case finally cancels
            // cancellationJob.
            selnoTecManager.readRenviTia(group, groupReadProgressReporter, groupReadCallback)
        } catch (t: Exception) {
            groupRadioReadingChannel.notify(GroupReadEvent.Fatal(error = t.message ?: ""))
        } finally {
            cancellationJob.cancel()
        }
    }

    /**
     * Returns the action's own Boolean; the RadioOperationResult still goes to the job, but the
     * Pair built inside supervisorScope is discarded.
     */
    internal suspend fun successOrFailActionTemplate(
        mid: Int,
        job: RadioReadingJob,
        readingOperations: ISelnoTecManager,
        logger: Logger,
        action: suspend (pr: ProgressReporter) -> Boolean,
    ): Boolean {
        // Starts false, so an unknown mid, a throwing action or a cancellation before the action
        // returns all yield false; it is set on the IO coroutine and read after supervisorScope
        // returns.
        val result = AtomicBoolean(false)

        logger.info("Received request to read meter with mid: $mid")

        val meter = Route.getInstance().meterDao.getMeterById(mid) ?: run {
            val errorMessage = "No meter found for mid: $mid"
            logger.error("$errorMessage resulting in error. No wireless read attempted.")
            // Returns false without sending any result to the job.
            return result.get()
        }

        val pr = object : ProgressReporter() {
            override fun publishProgress() {
                job.notifyProgress(RadioProgressEvent.Progress(message))
            }
        }

        val notified = job.notifyProgress(RadioProgressEvent.Starting)
        if (!notified) {
            logger.warn("Failed to notify radio reading job for mid: $mid")
        }

        return supervisorScope {
            // The action's Boolean is kept only in result, while the deferred's own value is
            // Result.fromResult(null), which the mapping below turns into the job's result.
            val deferredResult = async<Result<Read, ReaderException>>(start = CoroutineStart.LAZY, context = Dispatchers.IO) {
                ensureActive()
                result.set(action(pr))
                Result.fromResult(null)
            }

            // Cancelling the job stops the radio side and the deferred, giving Cancelled for the
            // job and false for the caller unless the action had already stored its value.
            job.invokeOnCancellation {
                logger.debug("Radio read for mid: $mid cancelled")
                readingOperations.cancelGetRead(meter)
                deferredResult.cancel()
            }

            val deferredResultOrFailure = runCatching { deferredResult.await() }

            val cancelled = deferredResultOrFailure.exceptionOrNull() is CancellationException

            val isSyncWired = meter.collectionMethod.isWireless
                && readingOperations.getTransponderFor(meter.collectionMethod) == null

            // Maps the outcome in the same way as awaitRadioOperationResult and notifies the job
            // once; the mapped Pair is not used for the return value.
            if (deferredResultOrFailure.isFailure) {
                val operationResult = when {
                    cancelled -> RadioOperationResult.Cancelled
                    else -> {
                        logger.error("Error reading mid: $mid", deferredResultOrFailure.exceptionOrNull())
                        RadioOperationResult.Fatal(
                            message = deferredResultOrFailure.exceptionOrNull()?.message ?: "",
                            transponderMissing = isSyncWired,
                        )
                    }
                }.also { job.notifyResult(it) }
                return@supervisorScope Pair(null, operationResult)
            } else {
                val resultOrError = deferredResultOrFailure.getOrThrow()
                if (resultOrError.isError()) {
                    val operationResult = RadioOperationResult.Fatal(
                        message = resultOrError.exception?.errorMessage ?: "",
                        transponderMissing = isSyncWired,
                    ).also { job.notifyResult(it) }
                    return@supervisorScope Pair(null, operationResult)
                } else {
                    val resultValue: Read? = resultOrError.value
                    if (resultValue == null) {
                        val operationResult = RadioOperationResult.OperationCompleted(OperationType.Other)
                            .also { job.notifyResult(it) }
                        return@supervisorScope Pair(null, operationResult)
                    } else {
                        val operationResult = resultValue.toSuccessfulResult().also { job.notifyResult(it) }
                        return@supervisorScope Pair(resultValue, operationResult)
                    }
                }
            }
        }.let {
            // The caller sees only the Boolean stored by the action.
            return result.get()
        }
    }

    /**
     * Returns true unless the result built for the job, or the one built for an unknown mid,
     * reports isFatal.
     */
    internal suspend fun voidOrFailActionTemplate(
        mid: Int,
        job: RadioReadingJob,
        readingOperations: ISelnoTecManager,
        logger: Logger,
        action: suspend (pr: ProgressReporter) -> Unit,
    ): Boolean {
        logger.info("Received request to read meter with mid: $mid")

        val meter = Route.getInstance().meterDao.getMeterById(mid) ?: run {
            val errorMessage = "No meter found for mid: $mid"
            logger.error("$errorMessage resulting in error. No wireless read attempted.")
            val result = RadioOperationResult.Fatal(errorMessage)
            // The job gets no notification on this path; the Boolean comes from isFatal of a Fatal
            // result built only for this check.
            return !result.isFatal
        }

        val pr = object : ProgressReporter() {
            override fun publishProgress() {
                job.notifyProgress(RadioProgressEvent.Progress(message))
            }
        }

        val notified = job.notifyProgress(RadioProgressEvent.Starting)
        if (!notified) {
            logger.warn("Failed to notify radio reading job for mid: $mid")
        }

        return supervisorScope {
            // action returns Unit, so only a throw or a cancellation can change the outcome; the
            // deferred yields Result.fromResult(null) for the mapping below.
            val deferredResult = async<Result<Read, ReaderException>>(start = CoroutineStart.LAZY, context = Dispatchers.IO) {
                ensureActive()
                action(pr)
                Result.fromResult(null)
            }

            // Uses the same cancellation wiring as the other templates: cancelGetRead on the
            // meter, then cancellation of the deferred.
            job.invokeOnCancellation {
                logger.debug("Radio read for mid: $mid cancelled")
                readingOperations.cancelGetRead(meter)
                deferredResult.cancel()
            }

            val deferredResultOrFailure = runCatching { deferredResult.await() }

            val cancelled = deferredResultOrFailure.exceptionOrNull() is CancellationException

            val isSyncWired = meter.collectionMethod.isWireless
                && readingOperations.getTransponderFor(meter.collectionMethod) == null

            // Uses the same mapping as awaitRadioOperationResult; the chosen result is both sent
            // to the job and read by the let block below.
            if (deferredResultOrFailure.isFailure) {
                val operationResult = when {
                    cancelled -> RadioOperationResult.Cancelled
                    else -> {
                        logger.error("Error reading mid: $mid", deferredResultOrFailure.exceptionOrNull())
                        RadioOperationResult.Fatal(
                            message = deferredResultOrFailure.exceptionOrNull()?.message ?: "",
                            transponderMissing = isSyncWired,
                        )
                    }
                }.also { job.notifyResult(it) }
                return@supervisorScope Pair(null, operationResult)
            } else {
                val resultOrError = deferredResultOrFailure.getOrThrow()
                if (resultOrError.isError()) {
                    val operationResult = RadioOperationResult.Fatal(
                        message = resultOrError.exception?.errorMessage ?: "",
                        transponderMissing = isSyncWired,
                    ).also { job.notifyResult(it) }
                    return@supervisorScope Pair(null, operationResult)
                } else {
                    val resultValue: Read? = resultOrError.value
                    if (resultValue == null) {
                        val operationResult = RadioOperationResult.OperationCompleted(OperationType.Other)
                            .also { job.notifyResult(it) }
                        return@supervisorScope Pair(null, operationResult)
                    } else {
                        val operationResult = resultValue.toSuccessfulResult().also { job.notifyResult(it) }
                        return@supervisorScope Pair(resultValue, operationResult)
                    }
                }
            }
        }.let {
            // Only the operation result decides the Boolean. A throwing action gives Fatal, and a
            // cancelled one gives whatever Cancelled.isFatal reports.
            return !it.second.isFatal
        }
    }
}

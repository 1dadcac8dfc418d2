/*
 * Runs a cancellable polling loop over a SpyReceiver on one dedicated worker thread and publishes
 * the results through StateFlows for collectors. startReceiver validates the license, then resets
 * and starts the receiver. After that it reads the receiver status and any pending tab-separated
 * lines every 200 ms, turning each line into a FrameItem appended to frames. Only one loop is
 * current at a time: readJobRef holds the live job, a new start cancels the old one, and stop
 * clears the reference and queues a receiver stop.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.bridetra.metering.izar.license.api.LicenseService
import com.bridetra.metering.izar.module.readout.text.impl.RadioInterpretStatic
import com.norvezo.common.ReaderApplication
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.slf4j.Logger

/**
 * Instances come only from the two factories, each wrapping a different receiver implementation
 * behind the same loop.
 */
@Keep
class IzarStaticLooper private constructor(private val izarStatic: SpyReceiver) {

    companion object {
        fun buildRdcMotionStaticLooper() = IzarStaticLooper(ReceiverRdcMotionSource())
        fun buildLegacyIzarStaticLooper() = IzarStaticLooper(LegacyReceiver())
    }

    /**
     * One thread backs the loop body and the stop queued in stop(), so those receiver calls run
     * one at a time in submission order.
     */
    private val singleThreadedWorkerDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Grows by one item per parsed line and is emptied only by clearFrames.
     */
    private val _frames = MutableStateFlow<List<FrameItem>>(emptyList())
    val frames: StateFlow<List<FrameItem>> = _frames
    private val _runningStatus = MutableStateFlow(RunningStatus.STOPPED)
    val runningStatus: StateFlow<RunningStatus> = _runningStatus
    private val _licenseStatus = MutableStateFlow(LicenseStatus.UNKNOWN)
    val licenseStatus: StateFlow<LicenseStatus> = _licenseStatus
    /**
     * Last raw status string from the receiver; reset to empty whenever any loop job completes.
     */
    private val _receiverStatus = MutableStateFlow("")
    val receiverStatus: StateFlow<String> = _receiverStatus

    /**
     * The current loop job, or null after stop; the completion handler compares it by identity.
     */
    private val readJobRef = AtomicReference<Job?>(null)
    @SuppressLint("ConstantLocale")
    private val timeFmt = DateTimeFormat.forPattern("HH:mm:ss").withLocale(Locale.getDefault())

    fun clearFrames(log: Logger) {
        log.debug("Clearing all frames")
        _frames.value = emptyList()
    }
    fun startReceiver(scope: CoroutineScope ,
                      key: String,
                      owner: String,
                      mac: String,
                      log: Logger) {
        // Lazy start lets the completion handler and the job swap happen before the body can run.
        // Failures are logged by the completion handler below.
        val job = scope.launch(CoroutineExceptionHandler { _, _ -> }, start = CoroutineStart.LAZY) {
            log.info("Starting Izar RDC motion spy receiver process")
            withContext(singleThreadedWorkerDispatcher) {
                _runningStatus.value = RunningStatus.STARTING
                // use the application's class loader as the thread context class loader
                val cl = ReaderApplication.getAppContext().classLoader
                // The worker thread is reused, so this class loader stays set for every later task
                // run on it.
                Thread.currentThread().contextClassLoader = cl
                // verify the license

                val isLicensed = LicenseService.getInstance().read(key).validate(owner)
                log.info("License validation result: {}", isLicensed)
                // The result is only published; the steps below run whatever it is.
                _licenseStatus.value = if (isLicensed) LicenseStatus.VALID else LicenseStatus.INVALID

                // let's reset the receiver
                log.debug("Stopping previous receiver")
                try {
                    izarStatic.stopReceiver()
                } catch (e: Throwable) {
                    log.error("Error stopping receiver static", e)
                }
                // Waits 2000 ms (200 × 10) after the stop before the status flips to RUNNING and
                // the receiver restarts.
                delay(200 * 10)
                _runningStatus.value = RunningStatus.RUNNING
                // start new scan session
                izarStatic.startReceiver(mac)
                // check to make sure we are still running
                if(!isActive) {
                    // Returning here skips the loop; the completion handler still runs and reports
                    // a normal end.
                    return@withContext
                }
                delay(200)

                // process frames loop
                while (true) {
                    // poll receiver status
                    val receiverSt = izarStatic.getReceiverStatus()
                    _receiverStatus.value = receiverSt
                    // poll frames from the receiver
                    val data = izarStatic.pollReceiver()
                    // Blank polls add nothing to frames.
                    if(data.isNotBlank()) {
                        for (line in data.lineSequence()) {
                            // With limit 2 only the first tab splits: "A\tB\tC" gives deviceId "A"
                            // and frame input "B\tC"; lines without a tab are skipped.
                            val parts = line.split('\t', limit = 2)
                            if(parts.size >= 2) {
                                // Assigning a new list rather than mutating makes the StateFlow
                                // emit; the timestamp is the local poll time formatted as
                                // HH:mm:ss, not a time taken from the frame.
                                _frames.value += FrameItem(
                                    timestamp = timeFmt.print(DateTime()),
                                    deviceId = parts[0],
                                    frame = RadioInterpretStatic.interpret(parts[1])
                                )
                            }
                        }
                    }

                    // check to make sure we are still running
                    if(!isActive) {
                        // Cancellation can also end the loop at any delay, which throws
                        // CancellationException.
                        break
                    }
                    delay(200)
                }
            }
        }
        // Runs on normal end, error and cancellation alike; cancellation is logged as a normal
        // completion.
        job.invokeOnCompletion { e ->
            if (e != null && e !is CancellationException) {
                log.error("Receiver job finished with error", e)
            } else {
                log.info("Izar reading job completed ok")
            }
            // only the current (or last stopped) job marks the receiver as stopped
            if (readJobRef.get().let { it == null || it === job }) {
                _runningStatus.value = RunningStatus.STOPPED
            }
            // Cleared by every finishing job, including one replaced by a newer start.
            _receiverStatus.value = ""
        }
        // updating the atomic reference with new job, cancelling the previous one
        readJobRef.getAndSet(job)?.cancel()
        // starting the job
        job.start()
    }

    fun stop(log: Logger) {
        // Nulling the reference before cancelling lets the cancelled job's completion handler see
        // null and set STOPPED.
        readJobRef.getAndSet(null)?.cancel()
        // ensuring the receiver is stopped on the worker thread
        CoroutineScope(singleThreadedWorkerDispatcher).launch {
            // Queued on the worker thread, so it waits for any receiver call already in progress
            // there instead of overlapping it.
            try {
                izarStatic.stopReceiver()
            } catch (e: Throwable) {
                log.error("Error stopping receiver static", e)
            }
        }
    }


}

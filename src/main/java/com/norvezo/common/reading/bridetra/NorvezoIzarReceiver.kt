/*
 * Turns callbacks from the Izar readout library into coroutine flows and runs one blocking read
 * session per call. The library callbacks push frames and errors into buffered shared flows.
 * startReceivingFrames starts a library receiver and launches a job on a single-threaded
 * dispatcher; the job forwards both flows to the caller's suspend callbacks and polls until
 * reading should stop. The job's completion handler stops the receiver, clears the current-job
 * slot and releases a semaphore that the calling thread waits on, and then any recorded error is
 * rethrown. currentJobRef holds the active job and is swapped with compare-and-set, while
 * isRunning and lastStopped are shared with the connection callbacks.
 */
package com.norvezo.common.reading.bridetra

import androidx.annotation.Keep
import com.bridetra.metering.izar.module.readout.text.impl.Receiver
import com.bridetra.metering.izar.module.readout.text.impl.ReceiverRdcMotion
import com.norvezo.common.R
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.reader.db.model.TransponderType
import com.norvezo.reader.db.utils.ResourceUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import org.slf4j.LoggerFactory

@Keep
class NorvezoIzarReceiver: IzarFrameReceiver, Receiver.IReceiverCallback, ReceiverRdcMotion.IReceiverCallback,
    CoroutineScope {
    companion object {
        /**
         * Shared by all instances, so each instance's logger gets a distinct number.
         */
        private val receiverId = AtomicInteger(0)
    }

    /**
     * Set true inside the job and cleared by the connection callbacks and on completion; the
     * polling loop ends once it is false.
     */
    @Volatile
    private var isRunning = false

    private val log = LoggerFactory.getLogger("NorvezoIzarReceiver: ${receiverId.incrementAndGet()}")

    /**
     * Set when a session releases the job slot; a start within 3000 ms of it sleeps first. It is
     * also set at construction, so a start right after creation waits too.
     */
    @Volatile
    private var lastStopped = System.currentTimeMillis()

    /**
     * A shared flow has no replay, so frames emitted before the job's collector subscribes are
     * lost. The extra buffer lets tryEmit queue up to 4000 frames for a slow collector before it
     * fails.
     */
    internal val frameChannel = MutableSharedFlow<ReceiverPair>(extraBufferCapacity = 4000)
    internal val errorChannel = MutableSharedFlow<Throwable>(extraBufferCapacity = 10)

    /**
     * Every coroutine of a session runs on this one thread, so the collectors and the polling loop
     * only interleave at suspension points.
     */
    override val coroutineContext: CoroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Counts keep-alives that arrive while isRunning is false but a job still exists.
     */
    private val disconnectedButRunningCounter = AtomicInteger(0)

    /**
     * Null when no session is active. A start claims the slot, and the job's completion handler
     * clears it.
     */
    private val currentJobRef = AtomicReference<Job?>(null)

    private fun threadMessage(threadName: String, message: String) = "On Thread: $threadName - $message"

    /**
     * Only clears isRunning; the polling loop then exits within about 50 ms and the job ends
     * normally.
     */
    override fun onConnectionClosed() {
        isRunning = false
    }

    /**
     * The cancellation cause is copied into the session's error by the completion handler, so the
     * blocked caller receives a ReceiverConnectionClosedException.
     */
    fun onDisconnection() {
        log.debug("BT disconnection event received, setting connected as false")
        currentJobRef.get()?.cancel("Receiver connection closed", ReceiverConnectionClosedException())
        isRunning = false
    }

    fun onNewConnection() {
        log.debug("A new bluetooth connection was established, cancelling any existing receiver job")
        currentJobRef.get()?.cancel("Receiver connection closed", ReceiverConnectionClosedException())
        isRunning = false
    }

    /**
     * Null errors are ignored. With 10 slots, tryEmit silently drops errors when the buffer is
     * full.
     */
    override fun onError(error: Exception?) {
        error?.let {
            errorChannel.tryEmit(it)
        }
    }

    /**
     * Frames with a null part are dropped. A full buffer only logs a warning and the frame is
     * lost.
     */
    override fun onFrame(hardwareVersion: String?, frame: String?) {
        if (hardwareVersion != null && frame != null) {
            if (frameChannel.tryEmit(ReceiverPair(hardwareVersion, frame)).not()) {
                log.warn("Frame channel buffer full")
            }
        }
    }

    /**
     * If a job outlives the connection, it is cancelled on the 10th such keep-alive and the
     * counter goes back to 0. Example: counts 1 to 9 do nothing, and at 10 we get 10 % 10 == 0, so
     * it cancels.
     */
    override fun onKeepAlive() {
        if (isRunning.not()) {
            currentJobRef.get()?.let {
                val count = disconnectedButRunningCounter.incrementAndGet()
                if (count % (if (count <= 100) 10 else 100) == 0) {
                    log.warn("Connection has been closed but an izar Receiver is still running")
                    it.cancel()
                    disconnectedButRunningCounter.compareAndSet(count, 0)
                }
            }
        } else {
            // Any keep-alive while running breaks the streak.
            disconnectedButRunningCounter.set(0)
        }
    }

    /**
     * Blocks the calling thread, through Thread.sleep and semaphore.acquire, until the session
     * ends, then throws the first recorded error if there is one.
     */
    override fun startReceivingFrames(
        bleAddress: String?,
        transponderType: TransponderType?,
        bridetraReadingType: BridetraReadingType,
        readingStatus: ReadingStatus,
        results: GetReadsCallbacks,
        onError: suspend (Throwable) -> Unit,
        onFrame: suspend (String, String) -> Unit
    ) {
        // A null or blank address fails with IllegalArgumentException before any state changes.
        require(bleAddress.isNullOrBlank().not()) {
            "Can not start izar receiver with no bluetooth address"
        }
        val threadName = Thread.currentThread().name
        // The old job is cancelled but not awaited; its own completion handler stops its receiver.
        val oldJob = currentJobRef.get()
        val hadTobeCancelled = if (oldJob != null) {
            log.warn(threadMessage(threadName, "Cancelling an existing bridetra reading job to start a new one"))
            oldJob.cancel("A new job to receive frames was started, cancelling old one")
            true
        } else {
            //Using CAS approach here to prevent data races when multiple threads attempt to start reading
            false
        }
        //Run compare-and-swap condition
        while (currentJobRef.compareAndSet(oldJob, null).not()) {
            if (currentJobRef.get() != oldJob) {
                log.warn(threadMessage(threadName, "Detected concurrent attempts to start bridetra reading, stopping the current attempt"))
                throw ReceiverInteruptedException()
            }
        }
        // Starts with zero permits, so acquire blocks until the completion handler releases one.
        val semaphore = Semaphore(0)

        // Example: the last stop was 1000 ms ago, and 1000 < 3000, so the thread sleeps 2000 ms
        // before starting a new receiver.
        if (hadTobeCancelled || System.currentTimeMillis() - lastStopped < 3000) {
            log.info(threadMessage(threadName, "Adding delay of 2s before starting izar receiver"))
            Thread.sleep(2000)
        }
        val errorResult = AtomicReference<Throwable>(null)
        val newReceiver = if (transponderType == TransponderType.BridetraRdcMotion) {
            ReceiverRdcMotion.start(bleAddress, this)
        } else {
            Receiver.start(bleAddress, this)
        }
        log.info(threadMessage(threadName, "Started izar receiver, continuing to create the reading job"))
        // Started lazily so the completion handler below is attached before the body can run or
        // finish.
        // The completion handler below records any failure so the caller rethrows it.
        val job = launch(CoroutineExceptionHandler { _, _ -> }, start = CoroutineStart.LAZY) {
            isRunning = true
            // Forwards only the first error, records it for the caller, and then cancels this
            // collecting coroutine.
            launch {
                errorChannel.collect {
                    if (it != null) {
                        onError(it)
                        errorResult.set(it)
                        this@launch.cancel()
                    }
                }
            }
            // Shared flows never complete, so both collectors run until the outer job cancels
            // them.
            launch {
                frameChannel.collect { receiverPair ->
                    receiverPair?.let {
                        val deviceId = it.deviceId
                        val frame = it.frame
                        results.clearMessage("BridetraBT")
                        onFrame(deviceId, frame)
                    }
                }
            }
            val receiverRdcMotion = newReceiver as? ReceiverRdcMotion
            val receiver = newReceiver as? Receiver
            if (this.isActive) {
                delay(50)
                // Polls every 50 ms. If the receiver is neither type, the condition is false and
                // the loop ends at once.
                while ((receiverRdcMotion?.isRunning?: receiver?.isRunning?: false) && bridetraReadingType.isTimedOut().not() && readingStatus.isReading() && isRunning && this.isActive) {
                    delay(50)
                }
            }
            log.info("Job started by thread: $threadName - Continuation conditions no longer met, cancelling read request job")
            // Cancelling here is what ends the collectors; without it the job would wait on its
            // children forever.
            this@launch.cancel()
        }

        // A plain cancel carries no cause and leaves errorResult empty. A cancel with a cause
        // records it only if the error collector has not already set one.
        job.invokeOnCompletion {
            if (it != null) {
                if (it is CancellationException) {
                    if (it.cause != null && errorResult.get() == null) {
                        errorResult.set(it.cause)
                    }
                } else {
                    log.error("Bridetra receiver job failed with error: ", it)
                    errorResult.set(it)
                }
            }
            isRunning = false
            // A failure in the library's stop is logged and never reaches the caller.
            runCatching {
                when {
                    newReceiver is ReceiverRdcMotion -> {
                        newReceiver.stop()
                    }
                    newReceiver is Receiver -> {
                        newReceiver.stop()
                    }
                }
            }.onFailure { stopError ->
                log.error("Error in izar library when calling stop: ", stopError)
            }
            // Clears the slot only while it still holds this job, so a newer session's job is
            // never removed. lastStopped changes only when this handler clears the slot.
            while (true) {
                if (currentJobRef.compareAndSet(job, null)) {
                    lastStopped = System.currentTimeMillis()
                    break
                }
                if (currentJobRef.get() != job) {
                    break
                }
            }
            log.info("Released session lock for bridetra reader")
            semaphore.release()
        }
        // The job runs before it is published. If another job already fills the slot, this one is
        // cancelled, and its handler still releases the semaphore so the caller returns.
        job.start()
        while (true) {
            if (currentJobRef.compareAndSet(null, job)) {
                log.info(threadMessage(threadName, "The reading job has been started"))
                break
            }
            if (currentJobRef.get() != null) {
                log.info(threadMessage(threadName, "An active reading job has been set before this one could be started. Aborting this reading job"))
                job.cancel()
                break
            }
        }
        semaphore.acquire()

        log.info(threadMessage(threadName, "Acquired permit to exit bridetra read request"))
        errorResult.get()?.let {
            log.info(threadMessage(threadName, "Bridetra read request finished with error, throwing"))
            throw it
        }
    }

    /**
     * Used as the cancellation cause on disconnection or a new connection, so the caller sees why
     * the read stopped.
     */
    class ReceiverConnectionClosedException: Exception() {
        override val message: String
            get() = "Receiver closed connection"
    }

    /**
     * Thrown when another thread changes the job slot during a start.
     */
    class ReceiverInteruptedException: Exception() {
        override val message: String
            get() = ResourceUtils.getString(R.string.internal)
    }
}

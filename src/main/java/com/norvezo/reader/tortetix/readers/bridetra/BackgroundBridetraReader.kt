/*
 * Keeps one background coroutine connected over the wireless link and passes reading to the IZAR
 * direct reader, retrying after failures. Each pass of the loop waits for resume and for the other
 * reader to go idle. It then reconnects if needed, validates the licence and runs the direct
 * reader until it returns or throws. Failures go through a recovery decision that may close the
 * link, force a reconnect and apply a doubling backoff. The start, pause, restart and stop calls
 * share listenerJob and the readingState flag, which the loop checks on every pass.
 */
package com.norvezo.reader.tortetix.readers.bridetra

import app.settings.TorteTixProfile
import background.reading.BackgroundReaderHardware
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.common.reading.bridetra.BridetraReader
import com.norvezo.common.reading.bridetra.IzarBackgroundFrameSource
import com.norvezo.reader.tortetix.readers.awaitBravaRixReadingIdle
import app.reader.recovery.BackgroundReaderRecoveryDecision
import app.reader.recovery.applyBackgroundReaderRecoveryActions
import app.reader.recovery.decideBackgroundReaderRecovery
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

/**
 * Runs one background worker that keeps the Bridetra wireless link connected and hands frames to the
 * IZAR direct reader. It backs off after failures.
 */
class BackgroundBridetraReader internal constructor(
    private val wirelessConnection: WirelessReader,
    private val bridetraReader: BridetraReader,
    private val backgroundIzarDirectReader: BackgroundIzarDirectReader,
    private val torteTixProfile: TorteTixProfile,
    private val bgrDispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView,
) {

    companion object {
        /**
         * Returns null without hardware. hardware.reader must be a BridetraReader or the cast
         * throws ClassCastException. The frame source becomes null when fakeFrameReceiver is not
         * an IzarBackgroundFrameSource.
         */
        internal fun create(
            hardware: BackgroundReaderHardware?,
            torteTixProfile: TorteTixProfile,
            route: Route,
            bgrDispatch: BgrDispatch,
            bgrState: TorteTixRuntimeView,
        ): BackgroundBridetraReader? {
            if (hardware == null) {
                return null
            }
            val backgroundIzarDirectReader =
                BackgroundIzarDirectReader(
                    frameIngress = IngressFactory.create(BridetraReader.fakeFrameReceiver as? IzarBackgroundFrameSource),
                    bridetraReadingProfile = torteTixProfile.bridetra,
                    route = route,
                    bgrDispatch = bgrDispatch,
                    bgrState = bgrState,
                )
            return BackgroundBridetraReader(
                wirelessConnection = hardware.wirelessReader,
                bridetraReader = hardware.reader as BridetraReader,
                backgroundIzarDirectReader = backgroundIzarDirectReader,
                torteTixProfile = torteTixProfile,
                bgrDispatch = bgrDispatch,
                bgrState = bgrState,
            )
        }
    }

    /**
     * Current worker job; null before the first start and after stop.
     */
    private var listenerJob: Job? = null
    private val log = LoggerFactory.getLogger(BackgroundBridetraReader::class.java)

    /**
     * Passed to the direct reader as isReading, so clearing it ends both that reader and the outer
     * loop.
     */
    private val readingState = BridetraReadingStatus()

    /**
     * Clears the flag before cancelling so the loop condition also fails. cancelAndJoin suspends
     * until the worker has finished.
     */
    suspend fun pauseAndAwaitIdle() {
        readingState.setIsReading(false)
        val job = listenerJob
        job?.cancelAndJoin()
        // A startListening call during the join may have installed a new job, which must not be
        // discarded.
        if (listenerJob === job) {
            listenerJob = null
        }
    }

    /**
     * Closes the Bluetooth link only after the worker has stopped, so the next start reconnects
     * from scratch.
     */
    suspend fun restartListening() {
        log.info("Restarting background Bridetra receiver on user request")
        pauseAndAwaitIdle()
        withContext(BackgroundDispatchers.izarDispatcher) {
            Thread.currentThread().contextClassLoader = ReaderApplication.getAppContext().classLoader
            wirelessConnection.closeBluetoothConnection()
        }
        startListening()
    }

    /**
     * Returns early when a job is still active, so repeated calls never run two loops at once.
     */
    fun startListening() {
        if (listenerJob?.isActive == true) {
            return
        }

        // Runs before launch because the loop exits at once unless readingState reports reading.
        readingState.start()

        listenerJob = bgrDispatch.launchWorker {
            Thread.currentThread().contextClassLoader = ReaderApplication.getAppContext().classLoader
            val recoveryPolicy = torteTixProfile.recovery
            // Resets to the initial value after every successful reconnect.
            var backoffDelayMs = recoveryPolicy.initialBackoffMs
            // True on the first pass so the link is always opened before the first read.
            var needsReconnect = true

            // Keeps listening until cancelled, reconnecting when needed and backing off after failures.
            while (coroutineContext.isActive && readingState.isReading()) {
                bgrState.awaitResumed()
                awaitBravaRixReadingIdle(wirelessConnection)
                // Reset on every pass; a null decision after the try means the pass ended without
                // an exception.
                var retryDelayMs = 0L
                var recoveryDecision: BackgroundReaderRecoveryDecision? = null
                try {
                    // Reconnects when a failure asked for it or when the link is no longer
                    // Connected.
                    if (needsReconnect || wirelessConnection.status != WirelessReaderStatus.Connected) {
                        withContext(BackgroundDispatchers.izarDispatcher) {
                            wirelessConnection.ensureBluetoothDeviceIsConnected(null)
                        }
                        needsReconnect = false
                        backoffDelayMs = recoveryPolicy.initialBackoffMs
                    }
                    withContext(BackgroundDispatchers.izarDispatcher) {
                        // The foreground reader refuses to read before the licence is validated.
                        bridetraReader.ensureLicense()
                    }
                    backgroundIzarDirectReader.startReading(
                        deviceId = wirelessConnection.transponder?.macaddress,
                        transponderType = wirelessConnection.transponder?.transponderType,
                        isReading = readingState,
                    )
                } catch (exception: Exception) {
                    // Cancellation is rethrown so pause and stop end the coroutine instead of
                    // being treated as a reader failure.
                    if (exception is CancellationException) throw exception
                    val decision = decideBackgroundReaderRecovery(exception)
                    recoveryDecision = decision
                    withContext(BackgroundDispatchers.izarDispatcher) {
                        applyBackgroundReaderRecoveryActions(
                            decision,
                            { wirelessConnection.closeBluetoothConnection() },
                            null,
                            null,
                        )
                    }
                    needsReconnect = decision.requiresReconnect
                    // The current backoff is used before it doubles. With an initial 1000 and a
                    // max 8000, successive waits are 1000, 2000, 4000, 8000, 8000.
                    retryDelayMs = if (decision.shouldBackoff) backoffDelayMs else 0L
                    if (decision.shouldBackoff) {
                        backoffDelayMs = (backoffDelayMs * 2).coerceAtMost(recoveryPolicy.maxBackoffMs)
                    }
                    log.warn(
                        "Background Bridetra listening failed, retrying in {} ms",
                        retryDelayMs,
                        decision.readerException,
                    )
                }

                // After a clean return while still reading, waits 5 seconds before the next pass.
                // After a failure, waits retryDelayMs, and a zero value retries at once.
                if (recoveryDecision == null && readingState.isReading()) {
                    delay(5_000.milliseconds)
                } else if (retryDelayMs > 0) {
                    delay(retryDelayMs.milliseconds)
                }
            }
        }
    }

    /**
     * Unlike pauseAndAwaitIdle, returns without waiting for the worker to finish.
     */
    fun stopListening() {
        readingState.setIsReading(false)
        listenerJob?.cancel()
        listenerJob = null
    }
}

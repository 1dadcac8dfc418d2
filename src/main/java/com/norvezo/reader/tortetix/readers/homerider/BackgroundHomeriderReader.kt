/*
 * Keeps a Home RIDER wireless reader connected in the background and repeatedly hands read cycles
 * to a direct reader. create builds that direct reader on a frame ingress over the hardware's
 * reader, startListening launches the worker loop, and pauseAndAwaitIdle or stopListening end it
 * through the shared reading status and listenJob. Each cycle waits for the runtime to resume and
 * for reading on the wireless reader to go idle, reconnects when needed, reads, then pauses 5
 * seconds. Failures go through recovery decisions, with the backoff doubling up to the profile's
 * maximum.
 */
package com.norvezo.reader.tortetix.readers.homerider

import app.settings.TorteTixProfile
import background.reading.BackgroundReaderHardware
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.common.reading.homerider.HomeriderReader
import com.norvezo.reader.tortetix.readers.awaitBravaRixReadingIdle
import app.reader.recovery.applyBackgroundReaderRecoveryActions
import app.reader.recovery.decideBackgroundReaderRecovery
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

/**
 * Walk-by Home RIDER listener. Reconnects and backs off according to the profile's recovery settings.
 */
class BackgroundHomeriderReader(
    private val wirelessReader: WirelessReader,
    private val directReader: BackgroundHomeriderDirectReader,
    private val torteTixProfile: TorteTixProfile,
    private val dispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView,
) {

    private val logger = LoggerFactory.getLogger(BackgroundHomeriderReader::class.java)

    /**
     * Shared between the loop and directReader.read; setting it to false ends the loop at its next
     * check.
     */
    private val readingState = HomeRiderReadingStatus()
    /**
     * Null when not listening; startListening launches no second job while this one is active.
     */
    var listenJob: Job? = null

    companion object {
        internal fun create(
            hardware: BackgroundReaderHardware?,
            torteTixProfile: TorteTixProfile,
            route: Route,
            bgrDispatch: BgrDispatch,
            bgrState: TorteTixRuntimeView,
        ): BackgroundHomeriderReader? {
            // Without hardware there is nothing to listen on, so callers get no reader.
            if (hardware == null) return null

            // Throws ClassCastException if the hardware's reader is not a HomeriderReader.
            val reader = hardware.reader as HomeriderReader
            val backgroundHomeriderReader =
                BackgroundHomeriderDirectReader(
                    BackgroundHomeriderFrameIngress(bgrDispatch.coroutineScope, reader, torteTixProfile.homerider.amrMode),
                    torteTixProfile.homerider,
                    route,
                    bgrDispatch,
                    bgrState,
                )

            return BackgroundHomeriderReader(
                hardware.wirelessReader,
                backgroundHomeriderReader,
                torteTixProfile,
                bgrDispatch,
                bgrState,
            )
        }
    }

    /** Stops the listen loop and waits for any in-flight read cycle to finish. */
    suspend fun pauseAndAwaitIdle() {
        readingState.setIsReading(false)
        val job = listenJob
        job?.cancelAndJoin()
        // Clears the field only if startListening did not store a new job while this one was being
        // joined.
        if (listenJob === job) {
            listenJob = null
        }
        // Runs after the join, so no read cycle is still using the direct reader's state.
        directReader.clearState()
    }

    fun startListening() {
        if (listenJob?.isActive == true) return

        readingState.start()
        listenJob = dispatch.launchWorker {
            // Sets the worker thread's context class loader to the application's class loader
            // before any reading starts.
            Thread.currentThread().contextClassLoader = ReaderApplication.getAppContext().classLoader

            val recovery = torteTixProfile.recovery
            var connected = false
            var backoffMs = recovery.initialBackoffMs

            while (coroutineContext.isActive && readingState.isReading()) {
                bgrState.awaitResumed()
                awaitBravaRixReadingIdle(wirelessReader)
                try {
                    // Reconnects if it has never connected, if the last failure required a
                    // reconnect, or if the reader no longer reports Connected; a successful
                    // connect resets the backoff.
                    if (!connected || wirelessReader.getStatus() != WirelessReaderStatus.Connected) {
                        withContext(BackgroundDispatchers.homeriderDispatcher) {
                            wirelessReader.ensureBluetoothDeviceIsConnected(null)
                        }
                        connected = true
                        backoffMs = recovery.initialBackoffMs
                    }

                    directReader.read(readingState)
                } catch (e: Exception) {
                    // Rethrows cancellation so that cancel and cancelAndJoin end the loop instead
                    // of being treated as read failures.
                    if (e is CancellationException) throw e
                    val decision = decideBackgroundReaderRecovery(e)
                    withContext(BackgroundDispatchers.homeriderDispatcher) {
                        applyBackgroundReaderRecoveryActions(
                            decision,
                            { wirelessReader.closeBluetoothConnection() },
                            null,
                            null,
                        )
                    }
                    // Stays marked connected only when recovery did not close the connection, so
                    // the next pass skips reconnecting.
                    connected = !decision.requiresReconnect
                    val waitMs = if (decision.shouldBackoff) backoffMs else 0L

                    logger.warn("Background Homerider listening failed, retrying in {} ms", waitMs, decision.readerException)

                    if (decision.shouldBackoff) {
                        // The wait uses the value from before doubling: with an initial 1000 ms
                        // and a maximum of 8000 ms, repeated failures wait 1000, 2000, 4000, 8000,
                        // then 8000 ms.
                        backoffMs = minOf(backoffMs * 2, recovery.maxBackoffMs)
                    }
                    if (waitMs > 0) {
                        delay(waitMs)
                    }
                    // Retries at once after any backoff, skipping the normal 5-second pause.
                    continue
                }

                // Skips the pause if reading was stopped during the cycle, so the loop can exit
                // sooner.
                if (readingState.isReading()) {
                    delay(5_000)
                }
            }
        }
    }

    fun stopListening() {
        readingState.setIsReading(false)
        // Does not wait for an in-flight cycle and does not clear the direct reader's state,
        // unlike pauseAndAwaitIdle.
        listenJob?.cancel()
        listenJob = null
    }

}

/*
 * Runs a background listening loop on a worker coroutine that connects through the direct reader
 * when needed and reads telegrams into a shared reading status, waiting five seconds after each
 * successful read. Failures go to decideBackgroundReaderRecovery, whose result decides whether to
 * close the connection, force a reconnect on the next turn and back off with a doubling delay
 * capped by the profile. startListening, stopListening and pauseAndAwaitIdle share listenJob and
 * readingState. Clearing the reading flag ends the loop at its next check, while cancelling the
 * job stops it at its next suspension point. create returns a reader only when Norvovia hardware
 * is present.
 */
package com.norvezo.reader.tortetix.readers.norvovia

import app.settings.TorteTixProfile
import background.reading.BackgroundNorvoviaHardware
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.reader.tortetix.readers.awaitBravaRixReadingIdle
import com.norvezo.reader.tortetix.runtime.ApplicationWorkerThreadViolationException
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.reader.recovery.applyBackgroundReaderRecoveryActions
import app.reader.recovery.decideBackgroundReaderRecovery
import org.slf4j.LoggerFactory

/**
 * Background SiRT listener for Norvovia telegrams, reconnecting and backing off after failures.
 */
internal class BackgroundNorvoviaReader(
    private val wirelessConnection: WirelessReader,
    private val directReader: BackgroundNorvoviaDirectReader,
    private val profile: TorteTixProfile,
    private val dispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView,
) {
    private val logger = LoggerFactory.getLogger(BackgroundNorvoviaReader::class.java)
    private val readingState = NorvoviaReadingStatus()
    private var listenJob: Job? = null

    /**
     * The result comes from isConnected after the attempt, so a connect that returns without
     * connecting still yields Disconnected. Any other exception closes the connection and also
     * yields Disconnected, while cancellation is rethrown so the caller's coroutine still stops.
     */
    suspend fun connect(): BackgroundTransponderConnectionStatus =
        try {
            directReader.connect()
            if (directReader.isConnected()) {
                BackgroundTransponderConnectionStatus.Connected
            } else {
                BackgroundTransponderConnectionStatus.Disconnected
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            directReader.closeConnection()
            logger.warn("Background Norvovia connection attempt failed", e)
            BackgroundTransponderConnectionStatus.Disconnected
        }

    /**
     * Unlike stopListening, this suspends until the loop has finished, so clearState cannot
     * overlap a read that is still running.
     */
    suspend fun pauseAndAwaitIdle() {
        readingState.setIsReading(false)
        val job = listenJob
        job?.cancelAndJoin()
        // A new job may have been started while waiting; only clear the one that was cancelled.
        if (listenJob == job) {
            listenJob = null
        }
        directReader.clearState()
    }

    fun startListening() {
        // Returns early while a loop is active, so repeated calls don't start a second worker.
        if (listenJob?.isActive == true) return
        readingState.start()
        listenJob = dispatch.launchWorker {
            val recoverySettings = profile.recovery
            // The backoff resets to the initial value after every successful connect. With, say,
            // an initial value of 500 and a maximum of 4000, consecutive backoff failures wait
            // 500, 1000, 2000, 4000 and then 4000 again.
            var delayMs = recoverySettings.initialBackoffMs
            // Force a connect on the first loop turn.
            var needsInitialConnectionReset = true
            while (coroutineContext.isActive && readingState.isReading()) {
                // Before each turn, waits until the runtime is resumed and the wireless reader is
                // idle, so this loop does not read at the same time as the other reader.
                bgrState.awaitResumed()
                awaitBravaRixReadingIdle(wirelessConnection)
                runCatching {
                    if (needsInitialConnectionReset || !directReader.isConnected()) {
                        directReader.connect()
                        needsInitialConnectionReset = false
                        delayMs = recoverySettings.initialBackoffMs
                    }
                    directReader.read(readingState)
                }.onSuccess {
                    if (readingState.isReading()) {
                        delay(5000L.toDuration(DurationUnit.MILLISECONDS))
                    }
                }.onFailure { error ->
                    if (error !is Exception ||
                        error is CancellationException ||
                        error is ApplicationWorkerThreadViolationException
                    ) {
                        throw error
                    }
                    val recovery = decideBackgroundReaderRecovery(error)
                    if (recovery.shouldCloseBluetoothConnection) {
                        directReader.closeConnection()
                    }
                    // Setting the flag makes the next turn reconnect even if the connection still
                    // reports as open.
                    needsInitialConnectionReset = recovery.requiresReconnect
                    // Without backoff the retry is immediate and delayMs stays unchanged.
                    val waitMs = if (recovery.shouldBackoff) delayMs else 0L
                    if (recovery.shouldBackoff) {
                        delayMs = (delayMs * 2).coerceAtMost(recoverySettings.maxBackoffMs)
                    }
                    logger.warn(
                        "Background Norvovia listening failed, retrying in {} ms",
                        waitMs,
                        recovery.readerException,
                    )
                    if (waitMs > 0L) {
                        delay(waitMs.toDuration(DurationUnit.MILLISECONDS))
                    }
                }
            }
        }
    }

    /**
     * This does not suspend and does not join the job, so a read may still be finishing after it
     * returns.
     */
    fun stopListening() {
        readingState.setIsReading(false)
        listenJob?.cancel()
        listenJob = null
        directReader.requestConnectionClose()
    }

    companion object {
        internal fun create(
            hardware: BackgroundNorvoviaHardware?,
            torteTixProfile: TorteTixProfile,
            route: Route,
            bgrDispatch: BgrDispatch,
            bgrState: TorteTixRuntimeView,
        ): BackgroundNorvoviaReader? {
            // Without Norvovia hardware there is no reader.
            if (hardware == null) return null
            val directReader = BackgroundNorvoviaDirectReader(
                // Looked up on every call, so it follows the hardware's current transponder.
                transponderProvider = { hardware.wirelessReader.transponder },
                norvoviaReadingProfile = torteTixProfile.norvovia,
                route = route,
                bgrDispatch = bgrDispatch,
                bgrState = bgrState,
                connectionStatus = hardware.connectionStatus,
            )
            return BackgroundNorvoviaReader(
                wirelessConnection = hardware.wirelessReader,
                directReader = directReader,
                profile = torteTixProfile,
                dispatch = bgrDispatch,
                bgrState = bgrState,
            )
        }
    }
}

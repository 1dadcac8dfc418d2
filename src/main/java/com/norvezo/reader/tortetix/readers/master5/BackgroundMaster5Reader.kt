/*
 * Runs a background Master5 listening loop that repeatedly connects the wireless reader, reads
 * candidate meters through BackgroundMaster5DirectReader, and recovers from failures with optional
 * reconnects and capped exponential backoff. The shared readingState flag and the listenJob
 * coroutine together control the loop: the loop runs only while the job is active and the flag is
 * set. Callers should check canStartListening before startListening so a foreground reading is not
 * interrupted. Either pauseAndAwaitIdle or stopListening ends the loop, and create wires the
 * reader from hardware and profile settings.
 */
package com.norvezo.reader.tortetix.readers.master5

import app.settings.TorteTixProfile
import app.db.EncryptionKeyEntity
import app.db.RouteItem
import background.reading.BackgroundReaderHardware
import app.reader.recovery.applyBackgroundReaderRecoveryActions
import app.reader.recovery.decideBackgroundReaderRecovery
import com.norvezo.common.ReaderApplication
import com.norvezo.common.masters.master5.Master5Reader
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.tortetix.locator.MeterLocationSearch
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

/**
 * Long-running background Master5 listener. Runs the listening loop over
 * [BackgroundMaster5DirectReader], recovers from reader failures and owns the receiver lifecycle.
 */
class BackgroundMaster5Reader internal constructor(
    private val wirelessConnection: WirelessReader,
    private val backgroundMaster5DirectReader: BackgroundMaster5DirectReader,
    private val torteTixProfile: TorteTixProfile,
    private val meterLocator: MeterLocationSearch,
    private val collectionMethods: Set<CollectionMethod>,
    private val bgrDispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView,
) {
    private val logger = LoggerFactory.getLogger(BackgroundMaster5Reader::class.java)
    /**
     * The same object is passed to the direct reader as its status, and its reading flag is the
     * stop signal the loop checks on each pass.
     */
    private val readingState = Master5ReadingStatus()
    private var listenJob: Job? = null

    /**
     * Sets the thread's context class loader to the application's, so code that loads classes
     * through it on worker or IO threads finds the app's classes.
     */
    private fun setContextClassLoader() {
        Thread.currentThread().contextClassLoader = ReaderApplication.getAppContext().classLoader
    }

    /**
     * Waits up to 3 seconds for a foreground walk-by reading to finish and returns whether
     * background listening may start.
     */
    suspend fun canStartListening(): Boolean {
        // Polls in 250 ms steps, at most 12 times, then checks the flag once more, so a reading
        // that ends during the last delay still allows a start.
        var waitedMillis = 0L
        while (wirelessConnection.isBravaRixReading && waitedMillis < 3_000L) {
            delay(250)
            waitedMillis += 250L
        }

        val canStart = !wirelessConnection.isBravaRixReading
        if (!canStart) {
            logger.warn("Background Master5 listening not started because foreground Master5 reading is still active")
        }

        return canStart
    }

    /**
     * Stops the active listening loop and waits for it to exit.
     */
    suspend fun pauseAndAwaitIdle() {
        // Clears the flag first so the loop condition fails even if the cancellation lands after
        // the current read returns.
        readingState.setIsReading(false)
        withContext(BackgroundDispatchers.ioDispatcher) {
            // Sends the stop command to the direct reader before cancelling, so a read in progress
            // is told to end rather than only having its coroutine cancelled.
            backgroundMaster5DirectReader.stopReading()
        }
        val job = listenJob
        job?.cancelAndJoin()
        // Clears the field only if no newer job replaced it while this call was suspended in the
        // join.
        if (listenJob == job) listenJob = null
    }

    fun startListening() {
        // Calling this again while a loop is running does nothing.
        if (listenJob?.isActive == true) return

        // Mark active before launching the listening loop.
        readingState.start()
        listenJob = bgrDispatch.launchWorker {
            setContextClassLoader()
            val recoveryConfig = torteTixProfile.recovery
            var backoffMs = recoveryConfig.initialBackoffMs
            // Starts as true so the first pass always connects before reading.
            var resetConnectionBeforeNextRead = true
            while (coroutineContext.isActive && readingState.isReading()) {
                try {
                    if (resetConnectionBeforeNextRead || wirelessConnection.status != WirelessReaderStatus.Connected) {
                        withContext(BackgroundDispatchers.ioDispatcher) {
                            // Re-assert the context class loader on the IO dispatcher thread.
                            setContextClassLoader()
                            wirelessConnection.ensureBluetoothDeviceIsConnected(null)
                        }
                        resetConnectionBeforeNextRead = false
                        // Backoff resets only after a successful (re)connect, not after a
                        // successful read.
                        backoffMs = recoveryConfig.initialBackoffMs
                    }

                    backgroundMaster5DirectReader.read(
                        status = readingState,
                        locator = {
                            meterLocator.findMaster5Candidates(collectionMethods) { candidate ->
                                bgrState.canProceedWithBackgroundRead(candidate.mid)
                            }
                        },
                    )
                    // Waits 5 seconds between read passes, but skips the wait once reading has
                    // been switched off.
                    if (readingState.isReading()) delay(5_000)
                } catch (exception: Exception) {
                    // Rethrows cancellation so stopListening and pauseAndAwaitIdle end the loop
                    // instead of it being treated as a reader failure.
                    if (exception is CancellationException) throw exception

                    // The decision says whether to retry, reconnect, back off and which callbacks
                    // to run. applyBackgroundReaderRecoveryActions receives unbind, close and
                    // stop-read actions and runs them on the IO dispatcher.
                    val decision = decideBackgroundReaderRecovery(exception)
                    withContext(BackgroundDispatchers.ioDispatcher) {
                        applyBackgroundReaderRecoveryActions(
                            decision,
                            unbindService = {
                                wirelessConnection.serviceBinder?.unbindService()
                            },
                            closeBluetoothConnection = { wirelessConnection.closeBluetoothConnection() },
                            sendStopReadCommand = { backgroundMaster5DirectReader.stopReadingOnWmbusDispatcher() },
                        )
                    }
                    // A permanent failure clears the reading flag, so a later startListening must
                    // be called to resume.
                    if (!decision.shouldRetry) {
                        logger.error("Background Master5 listening stopped after a permanent failure", decision.readerException)
                        readingState.setIsReading(false)
                        break
                    }
                    resetConnectionBeforeNextRead = decision.requiresReconnect

                    // Example with initialBackoffMs 500 and maxBackoffMs 4000: repeated backoff
                    // failures wait 500, 1000, 2000, 4000, 4000 ms. Failures without backoff retry
                    // at once and leave the next wait unchanged.
                    val delayMs = if (decision.shouldBackoff) backoffMs else 0L
                    if (decision.shouldBackoff) {
                        backoffMs = (backoffMs * 2).coerceAtMost(recoveryConfig.maxBackoffMs)
                    }
                    logger.warn("Background Master5 listening failed, retrying in {} ms", delayMs, decision.readerException)
                    if (delayMs > 0) delay(delayMs)
                }
            }
        }
    }

    fun stopListening() {
        readingState.setIsReading(false)
        // Unlike pauseAndAwaitIdle, this does not send the stop command or wait for the loop to
        // exit.
        listenJob?.cancel()
        listenJob = null
    }

    companion object {
        internal fun create(
            hardware: BackgroundReaderHardware?,
            torteTixProfile: TorteTixProfile,
            meterLocator: MeterLocationSearch,
            keyResolver: suspend (RouteItem) -> EncryptionKeyEntity?,
            bgrDispatch: BgrDispatch,
            bgrState: TorteTixRuntimeView,
        ): BackgroundMaster5Reader? {
            // Returns null when there is no background hardware, so callers must handle the
            // absence of a listener.
            val supportedHardware = hardware ?: return null
            // The hardware's reader must be a Master5Reader, otherwise this cast throws
            // ClassCastException.
            val reader = supportedHardware.reader as Master5Reader
            val wirelessReader = supportedHardware.wirelessReader
            val master5 = torteTixProfile.master5
            // The filter flags follow the foreground listener: fast WM-Bus for the master filter,
            // accept-all-products, and the drive-by action lists (no action repeat in drive-by).
            return BackgroundMaster5Reader(
                wirelessConnection = wirelessReader,
                backgroundMaster5DirectReader = BackgroundMaster5DirectReader(
                    driverConnection = reader.backgroundWMBusDriverConnection,
                    connectionIdProvider = { reader.backgroundConnectionId },
                    driverFrequencyProvider = { reader.backgroundDriverFrequencyString },
                    isBluetoothConnected = { wirelessReader.status == WirelessReaderStatus.Connected },
                    amrModes = master5.amrModes,
                    keyExchangeEnabled = master5.isDriveBy,
                    nearbyEnabled = master5.useFastWMBus,
                    routeEnabled = master5.acceptAllProducts,
                    keyResolver = keyResolver,
                    maxSelections = master5.maxSelectionSize,
                    allocatedTimeoutMillis = master5.noResponseTimeoutMs,
                    maxNearby = master5.selectionBatchSize,
                    bgrDispatch = bgrDispatch,
                    bgrState = bgrState,
                ),
                torteTixProfile = torteTixProfile,
                meterLocator = meterLocator,
                collectionMethods = reader.supportedCollectionMethods.toSet(),
                bgrDispatch = bgrDispatch,
                bgrState = bgrState,
            )
        }
    }
}

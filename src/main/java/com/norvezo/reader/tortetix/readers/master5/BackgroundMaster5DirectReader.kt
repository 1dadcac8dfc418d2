/*
 * Runs a background read session against Master 5 meters over the WM-Bus driver connection, from
 * key preparation through frame decoding to per-meter results. `read` clears old state, then loops
 * every two seconds while reading is active and Bluetooth is connected. Each pass picks meters
 * through `filterState`, sends filter and listen commands through a single-worker write queue, and
 * replays buffered driver responses. Radio responses reach `responseChannel` from driver callbacks
 * and are handled only on the read loop's coroutine, so selection state is changed from that loop.
 * Cleanup in `read` closes the queue before it sends the stop-reading command.
 */
package com.norvezo.reader.tortetix.readers.master5

import app.db.EncryptionKeyEntity
import com.google.gson.JsonElement
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.FilterStatus
import com.norvezo.common.masters.itronwmbusdriver.ItronWMBusDriverServiceConnection
import com.norvezo.common.masters.itronwmbusdriver.WMBusRequestBuilder
import com.norvezo.common.masters.itronwmbusdriver.sendCommandAwaitFinalResponse
import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest
import com.norvezo.common.masters.master5.Master5AmrModes
import com.norvezo.common.masters.master5.Master5SelectionStatus
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.reader.tortetix.locator.BackgroundMaster5Candidates
import com.norvezo.reader.tortetix.runtime.BackgroundWmbusOperations
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import app.db.RouteItem
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * Reads Master 5 meters directly through the Itron WM-Bus driver.
 */
internal class BackgroundMaster5DirectReader(
    private val driverConnection: ItronWMBusDriverServiceConnection,
    private val connectionIdProvider: () -> Int,
    private val driverFrequencyProvider: () -> String,
    private val isBluetoothConnected: () -> Boolean,
    private val amrModes: Master5AmrModes,
    private val keyExchangeEnabled: Boolean,
    private val nearbyEnabled: Boolean,
    private val routeEnabled: Boolean,
    keyResolver: suspend (RouteItem) -> EncryptionKeyEntity?,
    maxSelections: Int,
    allocatedTimeoutMillis: Long,
    maxNearby: Int,
    private val bgrDispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView,
) {

    /**
     * Unlimited capacity means `trySend` from driver callbacks never fails because the buffer is
     * full; responses wait here until the next `readBufferedResponses` pass.
     */
    private val responseChannel = Channel<CommandResponse>(Channel.UNLIMITED)
    /**
     * Holds the selected meters and their filter status; `read` clears it at the start, and the
     * read loop owns all later changes.
     */
    private val filterState =
        BackgroundMaster5FilterState(
            driverConnection,
            connectionIdProvider,
            keyResolver,
            maxSelections,
            maxNearby,
            allocatedTimeoutMillis,
            responseTimeoutMillis,
            bgrDispatch,
            bgrState,
        )

    suspend fun read(
        status: ReadingStatus,
        locator: suspend () -> BackgroundMaster5Candidates?,
    ) {
        while (responseChannel.tryReceive().isSuccess) {
            // Drop responses left over from a previous read.
        }
        // Clears selections before the new queue exists, so nothing from the previous session can
        // be matched against new frames.
        filterState.clear()

        val writeQueue =
            BackgroundMaster5DriverWriteQueue(
                driverConnection = driverConnection,
                bgrDispatch = bgrDispatch,
                // Radio responses are buffered and handled by the read loop.
                onRadioResponse = { response -> responseChannel.trySend(response) },
            )
        // Product keys are cleared and the key exchange is checked before any filter or listen
        // command is queued; a failure in either skips the loop but still runs the cleanup below.
        try {
            clearProductKeys()
            ensureKeyExchange()
            readLoop(status = status, locator = locator, writeQueue = writeQueue)
        } finally {
            // NonCancellable lets the cleanup finish even when `read` ends through cancellation;
            // queued writes are flushed first so the stop command is sent last.
            withContext(NonCancellable) {
                writeQueue.closeAndJoin()
                stopReadingAndAwait()
            }
        }
    }

    /**
     * Fire-and-forget stop for callers outside the read session; unlike `stopReadingAndAwait`, it
     * does not wait for a final response.
     */
    suspend fun stopReading() {
        BackgroundWmbusOperations.runDriverOperation { stopReadingOnWmbusDispatcher() }
    }

    fun stopReadingOnWmbusDispatcher() {
        // Any exception from the driver call is swallowed, so stopping never throws.
        runCatching { driverConnection.sendStopReadingCommand(connectionIdProvider()) }
    }

    private suspend fun stopReadingAndAwait() {
        // runCatching keeps a failing stop command from replacing the exception that ended the
        // read.
        runCatching {
            val request =
                WMBusRequestBuilder()
                    .stopReading()
                    .withConnectionId(connectionIdProvider())
                    .build()
            sendCommandOrThrow(request)
        }
    }

    private suspend fun clearProductKeys() {
        sendCommandOrThrow(WMBusRequestBuilder().clearProductsKeys().build())
    }

    private suspend fun ensureKeyExchange() {
        BackgroundWmbusOperations.runDriverOperation {
            driverConnection.keyExchange.checkKeyEchangedAsync()
        }
    }

    private suspend fun readLoop(
        status: ReadingStatus,
        locator: suspend () -> BackgroundMaster5Candidates?,
        writeQueue: BackgroundMaster5DriverWriteQueue,
    ) {
        // Initial selection is tried on each pass until the locator gives a non-empty set of
        // meters; after that, only nearby replacements run.
        var initialSelectionScheduled = false
        while (status.isReading() && isBluetoothConnected()) {
            // Surfaces a failure the writer worker hit since the last pass, which ends the loop
            // and runs the cleanup in `read`.
            writeQueue.throwIfFailed()
            filterState.releaseFinishedSelections()
            if (!initialSelectionScheduled) {
                val plan = locator()
                val initialSelections = filterState.selectInitialMeters(plan)
                if (initialSelections.isNotEmpty()) {
                    // Meters are marked active before their filters are sent, so frames that
                    // arrive during configuration already resolve to a selection.
                    filterState.markActive(initialSelections)
                    val driverActivation = writeQueue::enqueue
                    val ready =
                        filterState.configureInitialFilters(
                            amrModes,
                            nearbyEnabled,
                            routeEnabled,
                            keyExchangeEnabled,
                            driverActivation,
                        )
                    // The listen command is queued after the filter writes, and `ready` is marked
                    // only once the driver has accepted it.
                    startReceivingRadioTelegrams(writeQueue = writeQueue, ready = ready)
                    initialSelectionScheduled = true
                }
            }
            readBufferedResponses()
            writeQueue.throwIfFailed()
            sweepTimeouts()
            filterState.releaseNoResponseTimedOutSelections()
            // Nearby replacement waits until the initial set and the listen command have been
            // queued.
            if (initialSelectionScheduled) {
                addNearbyMetersAndReplaceFilters(
                    locator = locator,
                    writeQueue = writeQueue,
                )
            }
            // Sets the pass interval: buffered responses, timeouts and nearby candidates are
            // checked about every two seconds.
            delay(2_000L.milliseconds)
        }
    }

    private suspend fun startReceivingRadioTelegrams(
        writeQueue: BackgroundMaster5DriverWriteQueue,
        ready: ReadyTimer?,
    ) {
        val command =
            WMBusRequestBuilder()
                .withConnectionId(connectionIdProvider())
                .apply {
                    // Listens on T1 and C1 at the current driver frequency; the key-exchange flag
                    // is passed inverted.
                    createCommonReadRadioTelegramParams(
                        arrayOf("T1", "C1"),
                        arrayOf(driverFrequencyProvider()),
                        amrModes.automaticTimeSynchronization,
                        60,
                        !keyExchangeEnabled,
                        null,
                        null,
                        null,
                    )
                }.build()
        // `awaitFinalResponse = false` sends the command through `sendCommandAsync`, so every
        // later radio response goes to `onRadioResponse`.
        writeQueue.enqueue(
            BackgroundMaster5DriverWrite(
                command,
                awaitFinalResponse = false,
                activation = ready,
            )
        )
    }

    /**
     * Asks the locator again on each pass and hands any replacement filter writes to the queue.
     */
    private suspend fun addNearbyMetersAndReplaceFilters(
        locator: suspend () -> BackgroundMaster5Candidates?,
        writeQueue: BackgroundMaster5DriverWriteQueue,
    ) = filterState.replaceFiltersForNearbyCandidates(
        locator(),
        writeQueue::enqueue,
    )

    /**
     * Drains only what is already buffered and returns once the channel is empty, so a busy radio
     * cannot hold the loop forever.
     */
    private suspend fun readBufferedResponses() {
        var replaySinceYield = 0
        while (true) {
            val response = responseChannel.tryReceive().getOrNull() ?: return
            handleResponse(response)
            replaySinceYield += 1
            // With 100 buffered responses, the loop yields after the 32nd, 64th and 96th, letting
            // other coroutines run during long replays.
            if (replaySinceYield % responseReplayYieldInterval == 0) {
                yield()
            }
        }
    }

    private suspend fun handleResponse(response: CommandResponse) {
        when (response.type) {
            CommandResponse.ResponseType.AsyncDataResponse ->
                handleDataFrame(response)

            // Only an error whose message contains the serious-error text ends the read; other
            // error responses are ignored.
            CommandResponse.ResponseType.ErrorResponse ->
                if (response.message?.contains(other = "Stopped on serious error!") == true) {
                    throw response.asReaderException()
                }

            // Exception responses always end the read loop through `read`'s cleanup.
            CommandResponse.ResponseType.ExceptionResponse ->
                throw response.asReaderException()

            CommandResponse.ResponseType.SuccessResponse,
            CommandResponse.ResponseType.InformationResponse -> Unit
        }
    }

    private suspend fun handleDataFrame(response: CommandResponse) {
        // Frames that match no selection, or a selection that is already free, are ignored.
        val status = filterState.resolveSelectionStatus(response) ?: return
        if (filterState.isAvailable(status)) {
            return
        }
        val routeItem = status.routeItemEntity ?: return

        // A meter whose read is already saved is released so its filter slot can be reused.
        if (bgrState.isReadSaved(routeItem.mid)) {
            filterState.release(status, "Read already saved")
            return
        }

        bgrDispatch.dispatchFrameReceivedEvent(routeItem.mid)
        status.addResponse(response)
        // Checks both the new frame and the merged MIU response, because encryption may be marked
        // in either one; such reads are reported as undecodable and not decoded.
        if (isEncryptedResponse(response) || isEncryptedResponse(status.miuMergedResponse)) {
            publishMeterFailure(
                status = status,
                routeItem = routeItem,
                errorType = TorteTixErrorType.Master5EncryptedReadUndecodable,
            )
            return
        }

        status.filterStatus = FilterStatus.InRead
        val amrMode =
            amrModes.getAMRMode(
                CollectionMethod.fromCmid(routeItem.collectionMethod.toInt())
            )
        // A credit alarm ends the read at once; otherwise the read completes only when every block
        // expected for the meter's AMR mode has arrived.
        if (
            response.containsWMbusCreditAlarm() ||
            status.hasReceivedAllBlocks(amrMode)
        ) {
            // The selection is released before the read is built, so a decode failure later cannot
            // keep the slot busy.
            filterState.release(status, "Read completed")
            completeRead(status = status, routeItem = routeItem, amrMode = amrMode)
        }
    }

    /**
     * True only for a non-silent meter already in read that still lacks blocks and has sent
     * nothing for more than 240000 ms (four minutes).
     */
    private suspend fun isIncompleteReadTimedOut(status: Master5SelectionStatus, routeItem: RouteItem): Boolean =
        status.filterStatus == FilterStatus.InRead &&
            !status.isSilent &&
            !bgrState.isReadSaved(routeItem.mid) &&
            status.millisecondsSinceLastResponse() > responseTimeoutMillis &&
            !status.hasReceivedAllBlocks(
                amrModes.getAMRMode(
                    CollectionMethod.fromCmid(routeItem.collectionMethod.toInt())
                )
            )

    private suspend fun publishMeterFailure(
        status: Master5SelectionStatus,
        routeItem: RouteItem,
        errorType: TorteTixErrorType,
    ) {
        bgrDispatch.publishMeterFailure(routeItem.mid, errorType)
        // Skips the release when the selection is already free, so a failure after completion does
        // not release the slot twice.
        if (!filterState.isAvailable(status)) {
            filterState.release(status, "Terminal failure")
        }
    }

    private suspend fun buildRead(
        status: Master5SelectionStatus,
        routeItem: RouteItem,
        amrMode: AMRMode?,
    ): Read =
        BackgroundWmbusOperations.run {
            status.convertWMBusMessagesAndResponseToRead(routeItem, amrMode)
        }

    private suspend fun completeRead(
        status: Master5SelectionStatus,
        routeItem: RouteItem,
        amrMode: AMRMode?,
    ) {
        // Guards against publishing a second result when a frame for an already-saved meter
        // reaches completion.
        if (bgrState.isReadSaved(routeItem.mid)) {
            return
        }

        try {
            val read = buildRead(status = status, routeItem = routeItem, amrMode = amrMode)
            // A read that is still encrypted after conversion is reported as a failure instead of
            // a response.
            if (!read.isEncrypted) {
                bgrDispatch.dispatchResponseReceivedEvent(
                    mid = routeItem.mid,
                    routeItem = routeItem,
                    read = read,
                )
            } else {
                publishMeterFailure(
                    status = status,
                    routeItem = routeItem,
                    errorType = TorteTixErrorType.Master5EncryptedReadUndecodable,
                )
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            val errorType =
                if (isEncryptedResponse(status.miuMergedResponse)) {
                    TorteTixErrorType.Master5EncryptedReadUndecodable
                } else {
                    TorteTixErrorType.Master5ReadUndecodable
                }
            publishMeterFailure(status = status, routeItem = routeItem, errorType = errorType)
        }
    }

    private suspend fun sendCommandOrThrow(request: CommandRequest) {
        val response =
            BackgroundWmbusOperations.runDriverOperation {
                driverConnection.sendCommandAwaitFinalResponse(request)
            }
        // Turns a final error response into a ReaderException, so callers such as `read` stop
        // before the loop starts.
        if (response.isError) {
            throw response.asReaderException()
        }
    }

    private suspend fun sweepTimeouts() {
        // Only selections that are still held and have a route item are checked for timeouts.
        for (status in filterState.currentStatuses) {
            val routeItem = status.routeItemEntity ?: continue
            if (filterState.isAvailable(status)) {
                continue
            }

            when {
                isIncompleteReadTimedOut(status = status, routeItem = routeItem) ->
                    filterState.releaseIncompleteReadTimedOutSelection(status)
            }
        }
    }

    /**
     * Sends driver commands one at a time on a single worker, so filter writes and the listen
     * command reach the driver in the order they were queued.
     */
    class BackgroundMaster5DriverWriteQueue(
        private val driverConnection: ItronWMBusDriverServiceConnection,
        bgrDispatch: BgrDispatch,
        private val onRadioResponse: (CommandResponse) -> Unit,
    ) {
        private val writeChannel = Channel<BackgroundMaster5DriverWrite>(Channel.BUFFERED)
        /**
         * Holds the first failure the worker hits until `throwIfFailed` hands it to the read loop.
         */
        private val failure = AtomicReference<Exception?>()
        private val writerJob = bgrDispatch.launchWorker { consumeWrites() }

        private suspend fun consumeWrites() {
            while (coroutineContext.isActive) {
                // Returns once the channel is closed and drained; items buffered before
                // `closeAndJoin` are still sent.
                val write = writeChannel.receiveCatching().getOrNull() ?: return
                try {
                    if (write.awaitFinalResponse) {
                        val response =
                            BackgroundWmbusOperations.runDriverOperation {
                                // The final response is also passed to `onRadioResponse`, so the
                                // read loop sees it in the same stream as radio frames.
                                driverConnection.sendCommandAwaitFinalResponse(write.request).also(onRadioResponse)
                            }
                        if (response.isError) {
                            // The first error stops the worker, and every later write is refused.
                            fail(write = write, error = response.asReaderException(write.recoveryMode))
                            return
                        }
                    } else {
                        BackgroundWmbusOperations.runDriverOperation { driverConnection.sendCommandAsync(write.request) { response -> onRadioResponse(response) } }
                    }
                    // Activation is marked only after a send that did not fail, so a timer never
                    // starts for a command the driver rejected.
                    write.activation?.markReady()
                } catch (error: CancellationException) {
                    throw error
                } catch (error: ReaderException) {
                    fail(write = write, error = error)
                    return
                } catch (error: Exception) {
                    // Unexpected errors are stored like reader errors, but the key exchange is
                    // never cleared for them.
                    failure.compareAndSet(null, error)
                    writeChannel.close(error)
                    return
                }
            }
        }

        private suspend fun fail(write: BackgroundMaster5DriverWrite, error: ReaderException) {
            // Writes flagged this way clear the driver's key-exchange state before the failure is
            // recorded.
            if (write.clearKeyExchangeOnFailure) {
                BackgroundWmbusOperations.runDriverOperation {
                    driverConnection.clearKeyExchanged()
                }
            }
            // compareAndSet keeps the first failure if several are raised before one is read.
            failure.compareAndSet(null, error)
            writeChannel.close(error)
        }

        suspend fun closeAndJoin() {
            // Closing without a cause lets the worker finish the buffered writes; joining waits
            // for them.
            writeChannel.close()
            writerJob.join()
        }

        /**
         * Suspends while the buffer is full, which slows the read loop to match the driver.
         */
        suspend fun enqueue(write: BackgroundMaster5DriverWrite) {
            try {
                writeChannel.send(write)
            } catch (error: ClosedSendChannelException) {
                // On a closed channel, the stored failure is thrown in place of the generic
                // closed-channel error when one is present.
                throwIfFailed()
                throw error
            }
            throwIfFailed()
        }

        fun throwIfFailed() {
            // getAndSet(null) clears the failure, so each stored error is thrown only once.
            failure.getAndSet(null)?.let { throw it }
        }
    }

    companion object {
        const val responseTimeoutMillis = 240_000L
        private const val responseReplayYieldInterval = 32

        /**
         * A null response or null data counts as not encrypted; otherwise the response flag, a
         * top-level status, or any CI block of the full or partial frame marks it encrypted.
         */
        fun isEncryptedResponse(commandResponse: CommandResponse?): Boolean {
            val data = commandResponse?.data ?: return false
            if (commandResponse.isEncrypted) {
                return true
            }
            val encryptionStatus = data["EncryptionStatus"]
            return (encryptionStatus != null && encryptionStatus.isJsonPrimitive && encryptionStatus.asString == "Encrypted") ||
                hasEncryptedFrameBlock(data["MbusFrame"]) ||
                hasEncryptedFrameBlock(data["PartialMbusFrame"])
        }

        /**
         * For example, a frame like {"CIBlocks":[{"EncryptionStatus":"Encrypted"}]} returns true,
         * while missing blocks, a non-array value, or non-object elements count as not encrypted.
         */
        private fun hasEncryptedFrameBlock(frame: JsonElement?): Boolean {
            if (frame == null || !frame.isJsonObject) {
                return false
            }
            val blocks = frame.asJsonObject["CIBlocks"] ?: return false
            if (!blocks.isJsonArray) {
                return false
            }
            return blocks.asJsonArray.any { element ->
                if (!element.isJsonObject) {
                    false
                } else {
                    val encryptionStatus = element.asJsonObject["EncryptionStatus"] ?: return@any false
                    encryptionStatus.isJsonPrimitive && encryptionStatus.asString == "Encrypted"
                }
            }
        }
    }
}

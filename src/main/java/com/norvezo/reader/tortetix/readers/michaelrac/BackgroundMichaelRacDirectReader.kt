/*
 * Runs a background wireless M-Bus reading session over a driver connection, matching each
 * received radio frame to a route item and passing decoded reads or failures to a dispatcher.
 * read() drains stale responses, clears product keys on the driver, checks key exchange,
 * optionally clears processed devices, and then starts T1/C1 reception, whose driver callback
 * pushes every response into a buffered channel. Each outer pass sends keys for newly loaded
 * meters, handles queued responses until one second passes with none, then pauses 300 ms. The set
 * of mids whose keys were already sent is shared by key sending and read completion. A finally
 * block attempts a stop-reading command even after cancellation.
 */
package com.norvezo.reader.tortetix.readers.michaelrac

import androidx.collection.MutableIntSet
import app.db.EncryptionKeyEntity
import app.db.RouteItem
import com.google.gson.JsonObject
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.ItronWMBusDriverServiceConnection
import com.norvezo.common.masters.itronwmbusdriver.WMBusRequestBuilder
import com.norvezo.common.masters.itronwmbusdriver.gson.CommandRequest
import com.norvezo.common.masters.itronwmbusdriver.gson.EncryptionKeyEntityExtensions.providedProductKeys
import com.norvezo.common.masters.itronwmbusdriver.gson.ProductKey
import com.norvezo.common.masters.itronwmbusdriver.sendCommandAwaitFinalResponse
import com.norvezo.common.masters.michaelrac.MichaelRacReader
import com.norvezo.common.miu.GenericMbusMiu
import com.norvezo.common.miu.OtherMiu
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.domain.ImmutableMids
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.reader.tortetix.runtime.BackgroundWmbusOperations
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.MiuDevice
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds
import org.slf4j.LoggerFactory

/**
 * The connection id and frequency are lambdas, invoked each time a request is built, so every
 * command uses the values current at that moment.
 */
internal class BackgroundMichaelRacDirectReader(
    private val driverConnection: ItronWMBusDriverServiceConnection,
    private val connectionIdProvider: () -> Int,
    private val driverFrequencyProvider: () -> String,
    private val isBluetoothConnected: () -> Boolean,
    private val clearProcessedDevicesOnStart: Boolean,
    private val keyResolver: suspend (RouteItem) -> EncryptionKeyEntity?,
    private val route: Route,
    private val bgrDispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView,
) {
    private val logger = LoggerFactory.getLogger(BackgroundMichaelRacDirectReader::class.java)
    /**
     * The driver callback uses trySend, which never suspends, so callbacks do not block while the
     * read loop works through earlier responses.
     */
    private val responseChannel = Channel<CommandResponse>(Channel.BUFFERED)
    private val midState = SentKeyMidState()

    /**
     * Mids are added before their key is resolved, so a meter with no key still counts as sent and
     * is not retried during the same read call.
     */
    private class SentKeyMidState {
        val sentKeyMids = MutableIntSet()
    }

    suspend fun read(
        status: ReadingStatus,
        loadNewMeters: suspend () -> List<RouteItem>
    ) {
        // Removes responses left from an earlier session so they are not handled as frames of this
        // one.
        while (responseChannel.tryReceive().isSuccess) {
            // discard leftovers
        }

        // The set is cleared on entry and in finally, matching the product keys cleared on the
        // driver by the next step.
        midState.sentKeyMids.clear()
        try {
            clearProductKeys()
            ensureKeyExchange()
            if (clearProcessedDevicesOnStart) {
                clearProcessedDevices()
            }
            // Must come after key setup and clearing, because frames start arriving through the
            // callback as soon as this request is accepted.
            startReceivingRadioTelegrams()

            while (status.isReading()) {
                // A lost connection ends reading with a normal return, not an exception; the
                // finally block still runs.
                if (!isBluetoothConnected()) {
                    return
                }

                // Called on every outer pass; only route items whose mid is not yet in the sent
                // set add keys.
                sendProductKeysForNewMeters(loadNewMeters())

                var responseBatchCount = 0
                // Inner loop: handles queued responses until a one-second gap, then returns to the
                // outer pass so new meters can get keys.
                while (status.isReading() && currentCoroutineContext().isActive) {
                    val response = withTimeoutOrNull(1_000L) {
                        responseChannel.receive()
                    }

                    // A timeout with no response either ends the session, when the connection is
                    // gone, or starts the next outer pass.
                    if (response == null) {
                        if (!isBluetoothConnected()) {
                            return
                        }
                        break
                    }

                    handleResponse(response)

                    // Yields after every 32 handled responses so a steady stream of frames does
                    // not monopolise the dispatcher; the counter resets, so it stays within 1 to
                    // 32.
                    responseBatchCount++
                    if (responseBatchCount % 32 == 0) {
                        yield()
                        responseBatchCount = 0
                    }
                }

                delay(300.milliseconds)
            }
        } finally {
            // Always stop the driver, even when the reading coroutine was cancelled.
            midState.sentKeyMids.clear()
            // NonCancellable lets the suspending stop command run even when read() is leaving
            // because of cancellation.
            withContext(NonCancellable) {
                stopReadingAndAwait()
            }
        }
    }

    private suspend fun clearProductKeys() {
        sendCommandOrThrow(WMBusRequestBuilder().clearProductsKeys().build()!!)
    }

    private suspend fun ensureKeyExchange() {
        BackgroundWmbusOperations.runDriverOperation {
            driverConnection.keyExchange.checkKeyEchangedAsync()
        }
    }

    private suspend fun startReceivingRadioTelegrams() {
        BackgroundWmbusOperations.runDriverOperation {
            driverConnection.sendCommandAsync(createRequestT1C1Mode()) { response ->
                responseChannel.trySend(response)
            }
        }
    }

    private fun createRequestT1C1Mode(): CommandRequest {
        val builder = WMBusRequestBuilder().withConnectionId(connectionIdProvider())
        // Listens in T1 and C1 modes on the one configured frequency; the fifth argument is the
        // inverse of clearProcessedDevicesOnStart.
        builder.createCommonReadRadioTelegramParams(
            arrayOf("T1", "C1"),
            arrayOf(driverFrequencyProvider()),
            false,
            60,
            !clearProcessedDevicesOnStart,
            null,
            null,
            null,
        )
        return builder.build()
    }

    private suspend fun handleResponse(response: CommandResponse) {
        // Exceptions thrown here leave both loops of read(), so the finally block attempts to stop
        // the driver.
        when (response.type) {
            CommandResponse.ResponseType.AsyncDataResponse -> handleDataFrame(response)
            CommandResponse.ResponseType.ErrorResponse -> {
                // Only errors whose message contains the serious-error text end the session; other
                // error responses are ignored and reading continues.
                if (response.message?.contains(StoppedOnSeriousErrorText) == true) {
                    throw response.asReaderException()
                }
            }

            CommandResponse.ResponseType.ExceptionResponse -> throw response.asReaderException()
            // Information and success responses carry no frame and are ignored.
            CommandResponse.ResponseType.InformationResponse,
            CommandResponse.ResponseType.SuccessResponse -> Unit
        }
    }

    /**
     * Lookup order: primary serial number, then for a GenericMbusMiu the same miuseq as a WMBus
     * OtherMiu; if still unmatched, secondary serial number, then for an MBusMiu the OtherMiu
     * fallback. Extraction exceptions are logged and treated as no match, and an unmatched frame
     * is dropped with no event.
     */
    private suspend fun handleDataFrame(response: CommandResponse) {
        val data = response.data
        val routeItem = if (data != null) {
            val primaryMiu: MiuDevice? = try {
                MichaelRacReader.extractMiuSerialNumber(data)
            } catch (e: Exception) {
                logger.debug("Could not extract {} MichaelRac MIU from background WMBus frame: {}", "primary", e.message)
                null
            }
            val primaryItem = if (primaryMiu != null) {
                route.unfilteredRouteItems.getByMiuObject(primaryMiu)
                    ?: if (primaryMiu is GenericMbusMiu) {
                        route.unfilteredRouteItems.getByMiuObject(
                            OtherMiu(CollectionMethod.WMBus, primaryMiu.miuseq.toString())
                        )
                    } else {
                        null
                    }
            } else {
                null
            }

            primaryItem ?: run {
                val secondaryMiu: MiuDevice? = try {
                    MichaelRacReader.extractSecondaryMiuSerialNumber(data)
                } catch (e: Exception) {
                    logger.debug("Could not extract {} MichaelRac MIU from background WMBus frame: {}", "secondary", e.message)
                    null
                }
                if (secondaryMiu != null) {
                    route.unfilteredRouteItems.getByMiuObject(secondaryMiu)
                        ?: if (secondaryMiu is MBusMiu) {
                            route.unfilteredRouteItems.getByMiuObject(
                                OtherMiu(CollectionMethod.WMBus, secondaryMiu.miuseq.toString())
                            )
                        } else {
                            null
                        }
                } else {
                    null
                }
            }
        } else {
            null
        } ?: return

        // Frames for mids the runtime state does not allow are dropped before any event is
        // dispatched.
        if (!bgrState.canProceedWithBackgroundRead(routeItem.mid)) {
            return
        }

        // Sent before the encryption check, so encrypted frames still count as received for their
        // mid.
        bgrDispatch.dispatchFrameReceivedEvent(routeItem.mid)

        val frameData = response.data
        // Uses the driver's flag or the JSON inspection below; either one marks the meter as
        // failed with the encrypted error type.
        if (frameData != null && (response.isEncrypted || isEncryptedFrame(frameData))) {
            publishMeterFailure(routeItem, encryptedErrorType(routeItem))
            return
        }

        completeRead(
            routeItem = routeItem,
            response = response,
        )
    }

    // A frame counts as encrypted if the frame itself or any of its CI blocks reports so.
    private fun isEncryptedFrame(data: JsonObject): Boolean {
        val encryptionStatus = data.get("EncryptionStatus")
        if (encryptionStatus != null && encryptionStatus.isJsonPrimitive && encryptionStatus.asString == "Encrypted") {
            return true
        }
        val mbusFrame = data.get("MbusFrame")
        if (mbusFrame == null || !mbusFrame.isJsonObject) {
            return false
        }
        // A missing MbusFrame, missing CIBlocks or non-array CIBlocks yields false; non-object
        // array entries are skipped.
        val ciBlocks = mbusFrame.asJsonObject.get("CIBlocks")
        if (ciBlocks == null || !ciBlocks.isJsonArray) {
            return false
        }
        for (ciBlock in ciBlocks.asJsonArray) {
            if (!ciBlock.isJsonObject) {
                continue
            }
            val blockStatus = ciBlock.asJsonObject.get("EncryptionStatus")
            if (blockStatus != null && blockStatus.isJsonPrimitive && blockStatus.asString == "Encrypted") {
                return true
            }
        }
        return false
    }

    private suspend fun completeRead(
        routeItem: RouteItem,
        response: CommandResponse,
    ) {
        // Cancellation is rethrown so that stopping the coroutine is not reported as an
        // undecodable read.
        val readResult = try {
            buildRead(routeItem, response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            publishMeterFailure(routeItem, TorteTixErrorType.MichaelRacReadUndecodable)
            return
        }

        if (readResult.isEncrypted) {
            publishMeterFailure(routeItem, encryptedErrorType(routeItem))
            return
        }

        // A negative index counts as a failure only when keys were already sent for this mid;
        // otherwise the mid's transient statuses are cleared and no failure is published.
        if (readResult.indexL < 0L) {
            if (midState.sentKeyMids.contains(routeItem.mid)) {
                publishMeterFailure(routeItem, TorteTixErrorType.MichaelRacReadUndecodable)
            } else {
                bgrDispatch.clearTransientMidStatuses(
                    ImmutableMids.Builder(1).apply { add(routeItem.mid) }.build()
                )
            }
            return
        }

        bgrDispatch.dispatchResponseReceivedEvent(routeItem.mid, routeItem, readResult)
    }

    private suspend fun buildRead(routeItem: RouteItem, response: CommandResponse): Read =
        BackgroundWmbusOperations.run {
            MichaelRacReader.process(response, routeItem)
        }

    /**
     * Returns the same error type for every route item.
     */
    private suspend fun encryptedErrorType(routeItem: RouteItem): TorteTixErrorType =
        BackgroundWmbusOperations.run {
            TorteTixErrorType.MichaelRacEncryptedReadUndecodable
        }

    private suspend fun publishMeterFailure(routeItem: RouteItem, type: TorteTixErrorType) {
        bgrDispatch.publishMeterFailure(routeItem.mid, type)
    }

    /**
     * Duplicate mids in the input are handled once, because the first one is added to the set
     * before the rest are checked.
     */
    private suspend fun sendProductKeysForNewMeters(routeItems: List<RouteItem>) {
        val productKeys = ArrayList<ProductKey>()
        routeItems.forEach { routeItem ->
            if (midState.sentKeyMids.contains(routeItem.mid)) {
                return@forEach
            }

            midState.sentKeyMids.add(routeItem.mid)
            keyResolver(routeItem)?.let { productKeys += it.providedProductKeys() }
        }

        if (productKeys.isEmpty()) {
            return
        }

        // Keys are sent to the driver in batches of at most 250.
        var index = 0
        // Example: 600 keys are sent as index ranges 0 to 250, 250 to 500 and 500 to 600.
        while (index < productKeys.size) {
            val toIndex = min(index + 250, productKeys.size)
            sendProductKeyBatch(productKeys.subList(index, toIndex))
            index = toIndex
        }
    }

    private suspend fun sendProductKeyBatch(productKeys: List<ProductKey>) {
        // Whether sending throws a ReaderException or returns an error response, reading is
        // stopped on the driver before the exception propagates out of read().
        val productKeysResponse = try {
            BackgroundWmbusOperations.runDriverOperation {
                driverConnection.sendCommandAddProductsKeys(productKeys, connectionIdProvider())
            }
        } catch (ex: ReaderException) {
            BackgroundWmbusOperations.runDriverOperation {
                stopReadingOnWmbusDispatcher()
            }
            throw ex
        }

        if (productKeysResponse.isError) {
            BackgroundWmbusOperations.runDriverOperation {
                stopReadingOnWmbusDispatcher()
            }
            // An error response is thrown with ReconnectDriverBinding as its recovery mode.
            throw productKeysResponse.asReaderException(ReaderRecoveryMode.ReconnectDriverBinding)
        }
    }

    /**
     * Failures other than cancellation are ignored, so a failed clear does not stop the session
     * from starting.
     */
    private suspend fun clearProcessedDevices() {
        try {
            sendCommandOrThrow(WMBusRequestBuilder().clearProcessedDevices().build()!!)
        } catch (ex: CancellationException) {
            throw ex
        } catch (_: Exception) {
            // ignore
        }
    }

    private suspend fun stopReadingAndAwait() {
        // runCatching swallows failures here, so an error while stopping does not replace the
        // exception that made read() leave.
        runCatching {
            val request = WMBusRequestBuilder()
                .stopReading()
                .withConnectionId(connectionIdProvider())
                .build()!!
            sendCommandOrThrow(request)
        }
    }

    /**
     * Suspending entry point that runs the stop inside a driver operation; the non-suspending
     * variant below is called directly inside driver operations.
     */
    suspend fun stopReading() {
        BackgroundWmbusOperations.runDriverOperation { stopReadingOnWmbusDispatcher() }
    }

    // Best-effort: failures while stopping are ignored.
    fun stopReadingOnWmbusDispatcher() {
        runCatching {
            driverConnection.sendStopReadingCommand(connectionIdProvider())
        }
    }

    private suspend fun sendCommandOrThrow(request: CommandRequest) {
        val response = BackgroundWmbusOperations.runDriverOperation {
            driverConnection.sendCommandAwaitFinalResponse(request)
        }
        if (response.isError) {
            throw response.asReaderException()
        }
    }

    companion object {
        /**
         * Matched as a substring of the error response message.
         */
        private const val StoppedOnSeriousErrorText = "Stopped on serious error!"
    }
}

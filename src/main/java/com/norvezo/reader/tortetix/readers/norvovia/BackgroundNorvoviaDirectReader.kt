/*
 * Reads Norvovia meter telegrams in the background over a SIRT Bluetooth link and turns them into
 * meter reads or failures. connect() opens the link on the Norvovia dispatcher, takes a snapshot
 * of the route's network and fallback keys, and gives SirtLibApi resolveKeyOrReturnFallback as its
 * per-address key callback. read() then runs a polling loop. Each decrypted telegram is matched to
 * a route meter, and its BUP or SEMI frame is added to a per-meter in-flight entry. The entry is
 * kept until the frames are complete, it times out, or decryption fails on every key tier.
 * Bluetooth and key state are touched on the Norvovia dispatcher, while the in-flight registry
 * stays on the calling worker thread.
 */
package com.norvezo.reader.tortetix.readers.norvovia

import app.db.EncryptionKeyEntity
import app.db.RouteItem
import app.settings.NorvoviaReadingProfile
import background.reading.ConnectionStatusHolder
import androidx.collection.MutableIntList
import androidx.collection.MutableIntObjectMap

import com.norvovia.common.enums.TelegramType
import com.norvovia.sirt.android.BluetoothConnectionParams
import com.norvovia.sirt.android.SirtBluetoothConnection
import com.norvovia.sirt.exception.SirtCommandFailedException
import com.norvovia.sirt.exception.SirtCommunicationException
import com.norvovia.sirt.exception.SirtTimeoutException
import com.norvovia.sirtlib.ExternalAntenna
import com.norvovia.sirtlib.SirtLibApi
import com.norvovia.sirtlib.telegrams.BupTelegram
import com.norvovia.sirtlib.telegrams.SemiIperlTelegram
import com.norvovia.sirtlib.telegrams.SemiTelegram
import com.norvezo.common.ReaderApplication
import com.norvezo.common.masters.itronwmbusdriver.gson.EncryptionKeyEntityExtensions.providedProductKeys
import com.norvezo.common.masters.michaelrac.WMBusManufacturer
import com.norvezo.common.miu.NorvoviaMiu
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.Transponder
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.exceptions.LogLevel
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.common.reading.norvovia.NorvoviaAMRMode
import com.norvezo.common.reading.norvovia.NorvoviaBackgroundTestSources
import com.norvezo.common.reading.norvovia.NorvoviaDecryptionKeyState
import com.norvezo.common.reading.norvovia.NorvoviaFrames
import com.norvezo.common.reading.norvovia.NorvoviaKeyTier
import com.norvezo.common.reading.norvovia.NorvoviaKeyTierTransition
import com.norvezo.common.reading.norvovia.NorvoviaReadParser
import com.norvezo.common.reading.norvovia.SirtApiHelper
import com.norvezo.common.utils.ReaderLocationManager
import androidx.annotation.WorkerThread
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.reader.tortetix.runtime.ApplicationWorkerThreadViolationException
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView

import java.util.concurrent.CancellationException

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import org.slf4j.LoggerFactory

/**
 * transponderProvider is called again on each fresh connect(). The route supplies the decryption
 * keys, the route items used for MIU lookup and the per-meter encryption key cache.
 */
class BackgroundNorvoviaDirectReader internal constructor(
    private val transponderProvider: () -> Transponder?,
    private val norvoviaReadingProfile: NorvoviaReadingProfile,
    private val route: Route,
    private val bgrDispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView,
    private val connectionStatus: ConnectionStatusHolder
) {
    /**
     * Built only by resolveMeterOnNorvoviaDispatcher, which casts the meter's AMR mode to
     * NorvoviaAMRMode.
     */
    class RouteMeterTarget(
        val routeItemEntity: RouteItem,
        val meter: Meter,
        val amrMode: NorvoviaAMRMode
    )

    /**
     * firstFrameMillis defaults to creation time and drives the fixed sweep timeout.
     * lastFrameReceivedAtMillis stays null until a telegram yields FrameAdded or NeedsSemi. A null
     * value makes a timed-out entry vanish without a failure being published.
     */
    class InFlightMeter(
        val meter: Meter,
        val frames: NorvoviaFrames,
        val firstFrameMillis: Long = System.currentTimeMillis(),
        var lastFrameReceivedAtMillis: Long? = null
    )

    /**
     * Result of feeding one decrypted telegram into a meter's frames; handleTelegram picks the
     * follow-up action from it.
     */
    enum class BackgroundNorvoviaFrameOutcome {
        Ignored,
        FrameAdded,
        NeedsSemi,
        ReadComplete
    }

    class InFlightRegistry {
        /**
         * Keyed by the route item's mid. An entry lives from the first accepted telegram until the
         * read completes, the meter times out, its key tiers are exhausted, or clearState runs.
         */
        val inFlightMeters = MutableIntObjectMap<InFlightMeter>()
    }

    private val logger = LoggerFactory.getLogger(BackgroundNorvoviaDirectReader::class.java)
    private val connectivityChecker = NorvoviaTelegramPoller()
    private val inFlightRegistry = InFlightRegistry()
    /**
     * Set when connect() builds a new API, before the Bluetooth connect itself, and nulled only in
     * disconnect(). A failed connect therefore leaves an unconnected instance here, which the next
     * connect() disconnects first.
     */
    @Volatile
    private var sirtApi: SirtLibApi<BluetoothConnectionParams>? = null
    private val bluetoothConnection = SirtBluetoothConnection(ReaderApplication.getAppContext())
    /**
     * Tracks which key tier each MIU is on. It is cleared on every fresh connect and every
     * disconnect, so every MIU starts again at the METER tier.
     */
    private val decryptionKeyState = NorvoviaDecryptionKeyState()
    /**
     * Assigned only in connect(), so later route changes reach the key callback only after a
     * reconnect.
     */
    @Volatile
    private var networkKey: String? = null
    @Volatile
    private var fallbackKey: String? = null

    @WorkerThread
    suspend fun read(status: ReadingStatus) {
        BackgroundDispatchers.requireWorkerThread()
        clearState()
        try {
            withContext(BackgroundDispatchers.norvoviaDispatcher) {
                configureContextClassLoader()
            }
            readIngress(status)
        } catch (e: Exception) {
            if (e is CancellationException || e is ApplicationWorkerThreadViolationException) {
                throw e
            }
            // An existing ReaderException keeps its own recovery mode. Other exceptions are
            // wrapped, and a null message becomes a generic text.
            throw (e as? ReaderException) ?: ReaderException(
                e.message ?: "Unknown exception",
                ReaderRecoveryMode.ReconnectBluetooth,
                e,
                LogLevel.LogFullError
            )
        } finally {
            clearState()
        }
    }

    @WorkerThread
    fun clearState() {
        // The registry map has no locking. Touching it only from the worker thread, which also
        // runs handleTelegram and sweepTimeouts, keeps every access on one side.
        BackgroundDispatchers.requireWorkerThread()
        inFlightRegistry.inFlightMeters.clear()
    }

    suspend fun closeConnection() {
        withContext(BackgroundDispatchers.norvoviaDispatcher) {
            disconnect()
        }
    }

    suspend fun connect() {
        withContext(BackgroundDispatchers.norvoviaDispatcher) {
            configureContextClassLoader()
            // When a test source is installed, no Bluetooth work happens; the status simply
            // mirrors the source.
            val testSource = NorvoviaBackgroundTestSources.source
            if (testSource != null) {
                connectionStatus.set(
                    if (testSource.isConnected()) {
                        BackgroundTransponderConnectionStatus.Connected
                    } else {
                        BackgroundTransponderConnectionStatus.Disconnected
                    }
                )
                return@withContext
            }
            // A live link is reused as is, so the key snapshot and key tiers are not refreshed.
            if (sirtApi?.isConnected == true) {
                connectionStatus.set(BackgroundTransponderConnectionStatus.Connected)
                return@withContext
            }
            if (sirtApi != null) {
                disconnect()
            }

            // Throws before the status moves to Connecting, so a missing transponder leaves the
            // status unchanged.
            val transponder = requireNotNull(transponderProvider()) {
                "No Norvovia transponder is configured"
            }
            // The keys are set and the tiers cleared before the API is built, because the key
            // callback below reads these fields.
            networkKey = route.norvoviaNetworkDecryptionKey
            fallbackKey = route.norvoviaFallbackDecryptionKey
            decryptionKeyState.clear()
            connectionStatus.set(BackgroundTransponderConnectionStatus.Connecting)
            try {
                sirtApi = SirtLibApi(bluetoothConnection) {
                    resolveKeyOrReturnFallback(it)
                }.also { sirtApi = it }.apply {
                    connect(
                        BluetoothConnectionParams(
                            transponder.name,
                            transponder.macaddress
                        ),
                        ExternalAntenna.SRF_EXTERNAL_ANTENNA,
                        true,
                        false
                    )
                }
            } catch (e: Throwable) {
                // Any failure, including cancellation, marks the link Disconnected before it is
                // rethrown.
                connectionStatus.set(BackgroundTransponderConnectionStatus.Disconnected)
                throw e
            }
            connectionStatus.set(BackgroundTransponderConnectionStatus.Connected)
        }
    }

    /**
     * Only ever lowers the status to Disconnected; a true result does not set Connected.
     */
    suspend fun isConnected(): Boolean = withContext(BackgroundDispatchers.norvoviaDispatcher) {
        val isConnected = connectivityChecker.isConnected(sirtApi)
        if (!isConnected) {
            connectionStatus.set(BackgroundTransponderConnectionStatus.Disconnected)
        }
        return@withContext isConnected
    }

    // Points the current thread's context class loader at the application's class loader.
    private fun configureContextClassLoader() {
        Thread.currentThread().contextClassLoader = ReaderApplication.getAppContext().classLoader
    }

    /**
     * The three SIRT exception types are logged at debug level and swallowed. Any other exception
     * propagates, but the finally block still drops the API and marks the link Disconnected.
     */
    private fun disconnect() {
        decryptionKeyState.clear()
        val api = sirtApi
        if (api == null) {
            connectionStatus.set(BackgroundTransponderConnectionStatus.Disconnected)
            return
        }
        try {
            api.disconnect()
        } catch (e: SirtTimeoutException) {
            logger.debug("Exception closing Sirt Api", e)
        } catch (e: SirtCommunicationException) {
            logger.debug("Exception closing Sirt Api", e)
        } catch (e: SirtCommandFailedException) {
            logger.debug("Exception closing Sirt Api", e)
        } finally {
            sirtApi = null
            connectionStatus.set(BackgroundTransponderConnectionStatus.Disconnected)
        }
    }

    private suspend fun pollIngressOnNorvoviaDispatcher(): NorvoviaMessage =
        withContext(BackgroundDispatchers.norvoviaDispatcher) {
            // Nothing received is a quiet tick.
            connectivityChecker.poll(sirtApi)?.let { TelegramMessage(it) } ?: NorvoviaMessage.Sweep
        }

    private suspend fun updateConnectionStatusOnNorvoviaDispatcher() {
        withContext(BackgroundDispatchers.norvoviaDispatcher) {
            connectionStatus.set(
                if (connectivityChecker.isConnected(sirtApi)) {
                    BackgroundTransponderConnectionStatus.Connected
                } else {
                    BackgroundTransponderConnectionStatus.Disconnected
                }
            )
        }
    }

    /**
     * Returns null when the MIU is not on the route or no meter row exists for it; such telegrams
     * are ignored by the callers.
     */
    private suspend fun resolveMeterOnNorvoviaDispatcher(miu: Long): RouteMeterTarget? =
        withContext(BackgroundDispatchers.norvoviaDispatcher) {
            val routeItem = route.unfilteredRouteItems.getByMiuObject(NorvoviaMiu(miu)) ?: return@withContext null
            val meter = Meter.getMeterFromDbOrNull(routeItem) ?: return@withContext null
            RouteMeterTarget(meter.routeItemEntity, meter, meter.amrMode as NorvoviaAMRMode)
        }

    /**
     * The result decides whether the frames record a SEMI request. False means the next alarmed
     * BUP tries again.
     */
    private suspend fun requestSemi(address: Long): Boolean =
        withContext(BackgroundDispatchers.norvoviaDispatcher) {
            requestSemiOnNorvoviaDispatcher(address)
        }

    /**
     * A test source always counts as success. With no API, requireNotNull throws
     * IllegalArgumentException, which is not among the caught types and so propagates. The three
     * SIRT failures return false.
     */
    private fun requestSemiOnNorvoviaDispatcher(address: Long): Boolean {
        val testSource = NorvoviaBackgroundTestSources.source
        if (testSource != null) {
            testSource.requestSemi(address)
            return true
        }
        try {
            val api = requireNotNull(sirtApi) { "SIRT is not connected" }
            val requestId = api.requestSemi(address)
            logger.debug("Queued Norvovia SEMI request for MIU {} with request ID {}", address, requestId)
            return true
        } catch (e: SirtTimeoutException) {
            logger.warn("Unable to request Norvovia SEMI for address {}", address, e)
        } catch (e: SirtCommunicationException) {
            logger.warn("Unable to request Norvovia SEMI for address {}", address, e)
        } catch (e: SirtCommandFailedException) {
            logger.warn("Unable to request Norvovia SEMI for address {}", address, e)
        }
        return false
    }

    private suspend fun recordDecryptionFailure(miu: Long): NorvoviaKeyTierTransition =
        withContext(BackgroundDispatchers.norvoviaDispatcher) {
            recordDecryptionFailureOnNorvoviaDispatcher(miu)
        }

    /**
     * The state keeps the advanced tier per MIU, so the key callback uses the next tier on that
     * MIU's next telegram. Only an exhausted transition leads the caller to publish a failure.
     */
    private fun recordDecryptionFailureOnNorvoviaDispatcher(miu: Long): NorvoviaKeyTierTransition {
        val transition = decryptionKeyState.advanceAfterFailedDecryption(NorvoviaMiu(miu))
        if (transition.isExhausted) {
            logger.debug(
                "Norvovia key tiers exhausted for MIU {} after {} key failed",
                miu,
                transition.failedTier
            )
            return transition
        }
        logger.debug(
            "Norvovia decryption failed for MIU {} using {} key; moving to {} key",
            miu,
            transition.failedTier,
            transition.nextTier
        )
        return transition
    }

    /**
     * Runs until reading stops or the coroutine is cancelled. Each empty poll sweeps timeouts,
     * counts an idle tick and waits 300 ms, so the link check happens after at least 30 × 300 ms =
     * 9 s of waiting. A telegram resets the count and skips the delay, so a burst is drained back
     * to back. The early return after a failed check skips the final status update, because
     * isConnected already set Disconnected.
     */
    private suspend fun readIngress(status: ReadingStatus) {
        var idleTicks = 0
        while (status.isReading() && coroutineContext.isActive) {
            when (val message = pollIngressOnNorvoviaDispatcher()) {
                NorvoviaMessage.Idle -> return
                NorvoviaMessage.Sweep -> {
                    sweepTimeouts()
                    idleTicks++
                    // Check the link every 30 idle polls.
                    if (idleTicks >= 30) {
                        if (!isConnected()) return
                        idleTicks = 0
                    }
                    delay(300.milliseconds)
                }
                is TelegramMessage -> {
                    handleTelegram(message.telegram)
                    sweepTimeouts()
                    idleTicks = 0
                }
            }
        }
        updateConnectionStatusOnNorvoviaDispatcher()
    }

    /**
     * Undecrypted telegrams take the key-tier path. Decrypted ones are matched to a route meter,
     * added to its frames, and then either recorded as progress, answered with a SEMI request, or
     * finished as a read.
     */
    private suspend fun handleTelegram(read: NorvoviaTelegramRead) {
        if (!read.isDecrypted) {
            handleUndecryptedTelegram(read)
            return
        }
        val target = resolveMeterOnNorvoviaDispatcher(read.miu) ?: return
        val routeItemEntity = target.routeItemEntity
        val meterId = routeItemEntity.mid
        val existingInFlight = inFlightRegistry.inFlightMeters[meterId]
        // A meter already in flight keeps collecting even if the runtime would now refuse a new
        // read. Only a meter's first telegram is gated by canProceedWithBackgroundRead.
        existingInFlight?.frames?.logSemiResponse(read.telegram)
        if (existingInFlight == null && !bgrState.canProceedWithBackgroundRead(meterId)) return

        // The entry is created before the telegram type is known. An unsupported first telegram
        // therefore leaves an entry with a null lastFrameReceivedAtMillis, which the sweep later
        // drops silently.
        val inFlight = existingInFlight ?: InFlightMeter(
            meter = target.meter,
            frames = NorvoviaFrames(target.amrMode)
        ).also { inFlightRegistry.inFlightMeters[meterId] = it }
        val frames = inFlight.frames

        when (
            val outcome = when (SirtApiHelper.deduceTelegramType(read.telegram)) {
                null -> BackgroundNorvoviaFrameOutcome.Ignored
                // Completeness is checked before alarms, so a BUP that completes the frames
                // finishes the read even with alarms set. An incomplete BUP with alarms of 1 or
                // more asks for a SEMI.
                TelegramType.BUP -> {
                    val bup = read.telegram as BupTelegram
                    frames.add(bup)
                    when {
                        frames.isComplete -> BackgroundNorvoviaFrameOutcome.ReadComplete
                        bup.alarms > 0 -> BackgroundNorvoviaFrameOutcome.NeedsSemi
                        else -> BackgroundNorvoviaFrameOutcome.FrameAdded
                    }
                }
                TelegramType.SEMI -> {
                    // An IPERL SEMI is tried first; any other SEMI must be a plain SemiTelegram,
                    // or the cast throws.
                    val semi = read.telegram as? SemiIperlTelegram ?: read.telegram as SemiTelegram
                    val complete = frames.add(semi)
                    if (complete) {
                        BackgroundNorvoviaFrameOutcome.ReadComplete
                    } else {
                        BackgroundNorvoviaFrameOutcome.FrameAdded
                    }
                }
                else -> BackgroundNorvoviaFrameOutcome.Ignored
            }
        ) {
            BackgroundNorvoviaFrameOutcome.Ignored -> return
            BackgroundNorvoviaFrameOutcome.FrameAdded -> {
                inFlight.lastFrameReceivedAtMillis = System.currentTimeMillis()
                bgrDispatch.dispatchFrameReceivedEvent(meterId)
            }
            BackgroundNorvoviaFrameOutcome.NeedsSemi -> {
                inFlight.lastFrameReceivedAtMillis = System.currentTimeMillis()
                bgrDispatch.dispatchFrameReceivedEvent(meterId)
                // At most one SEMI request is recorded per in-flight meter. A request that returns
                // false is retried on the next alarmed BUP.
                if (!frames.isSemiRequested) {
                    val address = read.telegram.address
                    val requested = requestSemi(address)
                    if (requested) {
                        frames.recordSemiRequested()
                    }
                }
            }
            BackgroundNorvoviaFrameOutcome.ReadComplete -> {
                // The read is built before the entry is removed; removal stops the sweep from also
                // timing this meter out.
                val completedRead = buildRead(inFlight)
                inFlightRegistry.inFlightMeters.remove(meterId)
                bgrDispatch.dispatchResponseReceivedEvent(meterId, routeItemEntity, completedRead)
            }
        }
    }

    /**
     * Every undecrypted telegram moves its MIU one key tier further. Only when no tier is left is
     * the meter's entry dropped and a NorvoviaReadUndecodable failure published. Even then nothing
     * is published if the read was already saved, or if a meter with no entry is not allowed to
     * start.
     */
    private suspend fun handleUndecryptedTelegram(read: NorvoviaTelegramRead) {
        val decryptionFailureTransition = recordDecryptionFailure(read.miu)
        if (decryptionFailureTransition.isExhausted.not()) return
        val target = resolveMeterOnNorvoviaDispatcher(read.miu) ?: return
        val routeItemEntity = target.routeItemEntity
        val meterId = routeItemEntity.mid
        val inFlight = inFlightRegistry.inFlightMeters.remove(meterId)
        inFlight?.frames?.logSemiResponse(read.telegram)
        if (bgrState.isReadSaved(meterId)) return
        if (inFlight == null && !bgrState.canProceedWithBackgroundRead(meterId)) return

        bgrDispatch.dispatchFrameReceivedEvent(meterId)
        bgrDispatch.publishMeterFailure(
            meterId,
            TorteTixErrorType.NorvoviaReadUndecodable
        )
    }

    /**
     * Due meters are gathered first and removed afterwards, so the map is not changed while
     * forEach walks it.
     */
    private suspend fun sweepTimeouts() {
        val now = System.currentTimeMillis()
        val due = MutableIntList()
        inFlightRegistry.inFlightMeters.forEach { meterId, inFlight ->
            // Meters waiting on a requested SEMI in fallback mode expire when BUP-only fallback is due;
            // all others expire after a fixed time since their first frame.
            val awaitingSemiFallback = inFlight.frames.isSemiRequestFallbackMode &&
                inFlight.frames.isSemiRequested
            val isDue = if (awaitingSemiFallback) {
                inFlight.frames.isTimeToFallBackToBupOnly
            } else {
                // BGR_NORVOVIA_TIMEOUT_MILLIS is 300_000 ms, which is 5 minutes after the meter's
                // first frame.
                now - inFlight.firstFrameMillis >= BGR_NORVOVIA_TIMEOUT_MILLIS
            }
            if (isDue) due.add(meterId)
        }
        if (due.isEmpty()) return

        for (index in 0 until due.size) {
            val meterId = due[index]
            // The entry is removed even when the read is already saved, so a saved meter never
            // stays in flight.
            val inFlight = inFlightRegistry.inFlightMeters.remove(meterId) ?: continue
            if (bgrState.isReadSaved(meterId)) continue
            // A complete BUP fallback still becomes a read. Otherwise a failure is published only
            // if at least one counted frame arrived; entries with no counted frame disappear
            // silently.
            if (inFlight.frames.isBupFallbackComplete) {
                logger.info("Norvovia SEMI request timed out for meter {}; using BUP fallback", meterId)
                val routeItemEntity = inFlight.meter.routeItemEntity
                val fallbackRead = buildRead(inFlight)
                bgrDispatch.dispatchResponseReceivedEvent(meterId, routeItemEntity, fallbackRead)
            } else if (inFlight.lastFrameReceivedAtMillis != null) {
                if (inFlight.frames.isAwaitingSemi) {
                    logger.warn("Norvovia BUP received but no required SEMI arrived for meter {}", meterId)
                }
                bgrDispatch.publishMeterFailure(
                    meterId,
                    TorteTixErrorType.NorvoviaReadFailed
                )
            }
        }
    }

    /**
     * The location is read when the read is built, not when the first frame arrived. The frames'
     * AMR mode is stored on the read as well.
     */
    private fun buildRead(inFlight: InFlightMeter): Read {
        val location = ReaderLocationManager.location
        val read = NorvoviaReadParser.fromFrames(
            inFlight.meter,
            location,
            inFlight.frames,
            norvoviaReadingProfile.isDriveBy
        )
        read.putAMRMode(inFlight.frames.amrMode)
        return read
    }

    // Tries the meter's own key, then the route network key, then the route fallback key.
    private fun resolveKeyOrReturnFallback(address: Long): String {
        // The tier starts at METER unless earlier failures advanced it. Each increment here is
        // stored, so later telegrams from the same MIU skip the empty tier. For example, an MIU
        // with no Norvovia product key and a blank network key is incremented twice and ends on
        // the fallback key.
        val miu = NorvoviaMiu(address)
        var tier = decryptionKeyState.getOrDefaultMeter(miu)
        if (tier == NorvoviaKeyTier.METER) {
            // Only a cached entity whose manufacturer is Norvovia is searched, and the first
            // product key that passes the check below wins.
            val meterKey = route.encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(
                miu,
                null
            )?.takeIf { entity ->
                entity.manufacturer == WMBusManufacturer.MANUFACTURER_NORVOVIA.shortId.toInt()
            }?.let { entity ->
                entity.providedProductKeys()
            }?.firstNotNullOfOrNull { key ->
                val manufacturer = key.manufacturerIdNumber?.toInt() ?: return@firstNotNullOfOrNull null
                // A product key counts only if it has an idNumber and a Norvovia manufacturer
                // number. The entity's own manufacturer was already checked above.
                if (key.idNumber != null && manufacturer == WMBusManufacturer.MANUFACTURER_NORVOVIA.shortId.toInt()) {
                    EncryptionKeyEntity.getKeyAsHexString(key.key)
                } else {
                    null
                }
            }
            if (meterKey != null) {
                logger.debug("Using METER Norvovia key for MIU {}", address)
                return meterKey
            }
            tier = decryptionKeyState.increment(miu)
            logger.debug("No METER Norvovia key available for MIU {}; moving to {} key", address, tier)
        }
        if (tier == NorvoviaKeyTier.NETWORK) {
            val localNetworkKey = networkKey
            if (!localNetworkKey.isNullOrBlank()) {
                logger.debug("Using NETWORK Norvovia key for MIU {}", address)
                return localNetworkKey
            }
            tier = decryptionKeyState.increment(miu)
            logger.debug("No NETWORK Norvovia key available for MIU {}; moving to {} key", address, tier)
        }
        logger.debug("Using FALLBACK Norvovia key for MIU {}", address)
        return fallbackKey.orEmpty()
    }

    /**
     * Does not suspend. It queues disconnect() on the Norvovia dispatcher and returns before the
     * link is closed.
     */
    fun requestConnectionClose() {
        BackgroundDispatchers.norvoviaDispatcher.dispatch(EmptyCoroutineContext, Runnable {
            // Any exception is logged as a warning and never leaves the task.
            try {
                disconnect()
            } catch (ex: Exception) {
                logger.warn("Background Norvovia connection close failed", ex)
            }
        })
    }

    companion object {
        /**
         * Fixed expiry for in-flight meters that are not waiting on a SEMI in fallback mode.
         */
        private const val BGR_NORVOVIA_TIMEOUT_MILLIS = 300_000L
    }
}

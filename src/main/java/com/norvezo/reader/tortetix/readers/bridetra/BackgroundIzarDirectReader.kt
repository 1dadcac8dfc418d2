/*
 * Consumes device frames from an ingress channel, maps each frame's identifier to a route item,
 * parses it into a read, and lets the reading type decide whether to publish the read, keep it
 * while a G4 frame is awaited, or publish an undecodable failure. startReading owns the session:
 * it clears pending state, drains and starts the ingress, then loops with a 5 s window used to
 * sweep timed-out G4 waits and check the receiver. pendingG4ByMid, keyed by route item mid, is the
 * mutable state shared by the frame handler, the sweep and the shutdown path. Route lookup and
 * parsing move onto the IZAR dispatcher. Ingress errors and stop signals become ReaderExceptions
 * that end the loop, and the finally block fails open G4 waits and stops the ingress even under
 * cancellation.
 */
package com.norvezo.reader.tortetix.readers.bridetra

import app.db.RouteItem
import app.settings.BridetraReadingProfile
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.exceptions.LogLevel
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.common.reading.bridetra.BridetraRadioResponseMiu
import com.norvezo.common.reading.bridetra.BridetraReadingType
import com.norvezo.common.reading.bridetra.NorvezoIzarReceiver
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.reader.R
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.TransponderType
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.common.model.Meter
import com.norvezo.common.reading.bridetra.BridetraReadParser
import com.norvezo.common.utils.ReaderLocationManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import org.slf4j.LoggerFactory

/**
 * Runs Bridetra IZAR background reading on the frames delivered by [FrameIngress].
 *
 * Each frame: resolve route item → parse read → validate → publish the read or a meter failure.
 * Pending G4 reads are kept per mid until they complete or time out.
 */
class BackgroundIzarDirectReader(
    private val frameIngress: BridetraReader2,
    private val bridetraReadingProfile: BridetraReadingProfile,
    private val route: Route,
    private val bgrDispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView
) {

    /**
     * Pairs the parsed entity with the domain Read built from it; readEntity is what gets
     * validated, read is what gets published.
     */
    internal data class ParsedBridetraRead(
        val readEntity: ReadEntity,
        val read: Read
    )

    /**
     * Wait record for one mid. readingType is fixed when the record is created, so later frames
     * for the same mid are validated against the same type. pendingShortRead is replaced by each
     * newer short frame, so the fallback is always the latest one.
     */
    internal data class PendingG4ReadState(
        val routeItemEntity: RouteItem,
        val readingType: BridetraReadingType,
        var pendingShortRead: ParsedBridetraRead? = null
    )

    private companion object {
        /**
         * A ReaderException passes through unchanged, a receiver interruption maps to
         * AbortCommand, and anything else maps to ReconnectBluetooth; a Throwable that is not an
         * Exception is wrapped with a null cause.
         */
        private fun Throwable.toReaderException(): ReaderException {
            if (this is ReaderException) return this
            if (this is NorvezoIzarReceiver.ReceiverInteruptedException) {
                return ReaderException(
                    ResourceUtils.getString(R.string.directNfcReceiver_error_receiverInterruptcted),
                    ReaderRecoveryMode.AbortCommand,
                    this,
                    LogLevel.LogFullError
                )
            }
            return ReaderException(
                message ?: "Unknown exception",
                ReaderRecoveryMode.ReconnectBluetooth,
                this as? Exception,
                LogLevel.LogFullError
            )
        }
    }

    private val logger = LoggerFactory.getLogger(BackgroundIzarDirectReader::class.java)
    private val pendingG4ByMid = HashMap<Int, PendingG4ReadState>()

    /**
     * Settles pending G4 reads whose wait has timed out: plain G4 waits fail, fallback waits
     * publish the kept short read if there is one.
     */
    private suspend fun sweepPendingG4Timeouts() {
        if (pendingG4ByMid.isEmpty()) {
            return
        }
        // An explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException.
        val iterator = pendingG4ByMid.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val state = entry.value
            // The timeout is decided by the reading type, not by this class.
            if (!state.readingType.isTimedOut()) {
                continue
            }
            // Removing before publishing means a later frame for this mid finds no wait and must
            // pass canProceedWithBackgroundRead again.
            iterator.remove()
            when (val readingType = state.readingType) {
                is BridetraReadingType.G4Wait -> {
                    bgrDispatch.publishMeterFailure(
                        state.routeItemEntity.mid,
                        TorteTixErrorType.BridetraReadFailed
                    )
                }
                is BridetraReadingType.G4WaitOrFallback -> {
                    val fallback = state.pendingShortRead
                    // A kept short read is published as a success. Without one, a failure is
                    // published only if the meter has sent a frame; otherwise the wait is dropped
                    // with nothing published.
                    if (fallback != null) {
                        publishResponseReceived(state.routeItemEntity, fallback.read)
                    } else if (bgrState.frameReceivedSince(state.routeItemEntity.mid) != null) {
                        bgrDispatch.publishMeterFailure(
                            state.routeItemEntity.mid,
                            TorteTixErrorType.BridetraReadFailed
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /** Fails the pending G4 reads of meters that have sent a frame. */
    private suspend fun failPendingG4Reads() {
        // Runs only from the finally block of startReading. Entries are not removed here because
        // the caller clears the map afterwards, and mids with no recorded frame get no failure.
        for (state in pendingG4ByMid.values) {
            if (bgrState.frameReceivedSince(state.routeItemEntity.mid) == null) {
                continue
            }
            bgrDispatch.publishMeterFailure(
                state.routeItemEntity.mid,
                TorteTixErrorType.BridetraReadFailed
            )
        }
    }

    private suspend fun publishResponseReceived(routeItemEntity: RouteItem, read: Read) {
        bgrDispatch.dispatchResponseReceivedEvent(routeItemEntity.mid, routeItemEntity, read)
    }

    /**
     * Receives frames until reading stops. After 5 s without progress, timed-out G4 reads are
     * swept and the receiver is checked.
     */
    suspend fun startReading(deviceId: String?, transponderType: TransponderType?, isReading: ReadingStatus) {
        // Clearing waits and draining queued items first keeps leftovers from an earlier session
        // out of this one.
        pendingG4ByMid.clear()
        frameIngress.drainItems()
        var needsReconnect = false
        try {
            frameIngress.start(deviceId, transponderType)
            // lastProd is reset only at the checkpoint, not when a frame arrives, so the sweep and
            // receiver check run about every 5 s even under steady traffic.
            var lastProd = System.currentTimeMillis()
            val staleGapMs = 5_000L
            var itemsSinceYield = 0
            while (isReading.isReading() && coroutineContext.isActive) {
                val elapsed = System.currentTimeMillis() - lastProd
                if (elapsed >= staleGapMs) {
                    sweepPendingG4Timeouts()
                    // A dead receiver while reading is still on raises a reconnect error; if
                    // reading has already been switched off, the loop just ends.
                    if (!frameIngress.isReceiving()) {
                        needsReconnect = isReading.isReading()
                        if (needsReconnect) {
                            throw ReaderException(
                                "Receiver stopped receiving",
                                ReaderRecoveryMode.ReconnectBluetooth,
                                null,
                                LogLevel.LogFullError
                            )
                        }
                        break
                    }
                    lastProd = System.currentTimeMillis()
                    continue
                }
                // Waits only for the rest of the current window, e.g. elapsed 3200 ms gives a wait
                // of up to 1800 ms; a timeout yields null instead of throwing, so the next pass
                // reaches the checkpoint.
                val item = withTimeoutOrNull((staleGapMs - elapsed).toDuration(DurationUnit.MILLISECONDS)) {
                    frameIngress.items.receive()
                }
                if (item != null) {
                    handleIngressItem(item)
                    // Yielding after every 32 handled items lets other coroutines run while the
                    // channel stays full.
                    itemsSinceYield++
                    if (itemsSinceYield % 32 == 0) {
                        yield()
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown as is so structured cancellation keeps working; a
            // ReaderException thrown inside the loop also lands here and passes through
            // toReaderException unchanged.
            if (e is CancellationException) throw e
            needsReconnect = true
            throw e.toReaderException()
        } finally {
            // NonCancellable lets the suspending cleanup calls finish while the coroutine is being
            // cancelled.
            withContext(NonCancellable) {
                failPendingG4Reads()
                frameIngress.stop()
            }
            pendingG4ByMid.clear()
        }
    }

    /**
     * Only DeviceFrame is processed; FrameError and StopSignal end the session by throwing into
     * startReading's catch, and any other item kind is ignored.
     */
    private suspend fun handleIngressItem(item: BridetraReadItem) {
        when (item) {
            is DeviceFrame -> handleFrame(item.deviceId, item.frame)
            is FrameError -> throw item.throwable.toReaderException()
            StopSignal -> throw ReaderException(
                "Receiver closed connection",
                ReaderRecoveryMode.ReconnectBluetooth,
                null,
                LogLevel.LogFullError
            )
            else -> Unit
        }
    }

    /** Resolves, parses and validates one frame, then publishes the read or a failure. */
    private suspend fun handleFrame(deviceId: String, frameContent: String) {
        // Each early return drops the frame with nothing published: an identifier ending in
        // "-null", an identifier that does not parse, or an MIU with no route item.
        if (deviceId.endsWith("-null")) return
        val miuResponse = BridetraRadioResponseMiu.parseFromFullBridetraIdentifier(deviceId) ?: return
        val routeItemEntity = resolveRouteItemOnIzar(miuResponse) ?: return
        // Once the read is saved, further frames are dropped and any open wait for this mid is
        // abandoned without publishing.
        if (bgrState.isReadSaved(routeItemEntity.mid)) {
            pendingG4ByMid.remove(routeItemEntity.mid)
            return
        }
        val pendingState = pendingG4ByMid[routeItemEntity.mid]
        // The gate applies only to mids with no open wait, so frames that continue a G4 wait skip
        // it.
        if (pendingState == null && !bgrState.canProceedWithBackgroundRead(routeItemEntity.mid)) return
        // Parse on the IZAR dispatcher; a frame that fails to parse is logged and skipped.
        val parsedRead = try {
            // A null result, when the parser returns nothing, is skipped just like an exception
            // but without a log entry.
            parseReadOnIzar(routeItemEntity, frameContent)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error("Error when trying to parse background Bridetra frame for mid={}", routeItemEntity.mid, e)
            null
        }
        if (parsedRead == null) {
            return
        }
        // An open wait keeps its own reading type; otherwise a new one is built from the current
        // profile's AMR mode and drive-by flag.
        val readingType = pendingState?.readingType
            ?: BridetraReadingType.create(bridetraReadingProfile.amrMode, bridetraReadingProfile.isDriveBy)
        when (readingType.validateReadEntity(parsedRead.readEntity)) {
            // A valid frame ends any open wait, so the kept short read is discarded in favour of
            // this read.
            BridetraReadingType.ReadValidation.VALID -> {
                pendingG4ByMid.remove(routeItemEntity.mid)
                publishResponseReceived(routeItemEntity, parsedRead.read)
            }
            BridetraReadingType.ReadValidation.PENDING_G4_FRAME -> {
                // The first short frame creates the wait record and later ones reuse it; the
                // frame-received event marks that the meter answered.
                val state = pendingState ?: PendingG4ReadState(
                    routeItemEntity = routeItemEntity,
                    readingType = readingType,
                )
                state.pendingShortRead = parsedRead
                pendingG4ByMid[routeItemEntity.mid] = state
                // Keep the short read as a fallback while waiting for the G4 read.
                bgrDispatch.dispatchFrameReceivedEvent(routeItemEntity.mid)
                return
            }
            // The frame-received event is dispatched before the failure, which records that the
            // meter answered even though its read could not be used.
            BridetraReadingType.ReadValidation.NO_INDEX -> {
                pendingG4ByMid.remove(routeItemEntity.mid)
                bgrDispatch.dispatchFrameReceivedEvent(routeItemEntity.mid)
                bgrDispatch.publishMeterFailure(
                    routeItemEntity.mid,
                    TorteTixErrorType.BridetraReadUndecodable
                )
            }
            // Handled the same way as NO_INDEX: the wait is ended and the same undecodable failure
            // is published.
            BridetraReadingType.ReadValidation.MALFORMED -> {
                pendingG4ByMid.remove(routeItemEntity.mid)
                bgrDispatch.dispatchFrameReceivedEvent(routeItemEntity.mid)
                bgrDispatch.publishMeterFailure(
                    routeItemEntity.mid,
                    TorteTixErrorType.BridetraReadUndecodable
                )
            }
        }
    }

    /** Looks up the route item of the MIU on the IZAR dispatcher. */
    private suspend fun resolveRouteItemOnIzar(miu: BridetraRadioResponseMiu): RouteItem? =
        withContext(BackgroundDispatchers.izarDispatcher) {
            // Same lookup order as the foreground reader: regular MIU, product-medium-sequence MIU,
            // then the meter serial in the database.
            route.unfilteredRouteItems.getByMiuObject(miu.toRegularMiu())
                ?: route.unfilteredRouteItems.getByMiuObject(miu.toProductMediumSequenceMiu())
                ?: route.meterDao.getMeterBySerial(miu.three)?.routeItemEntity
        }

    /** Parses the frame for the route item on the IZAR dispatcher. */
    private suspend fun parseReadOnIzar(routeItemEntity: RouteItem, frame: String): ParsedBridetraRead? =
        withContext(BackgroundDispatchers.izarDispatcher) {
            // A null from the parser leaves the whole block through return@withContext, so no Read
            // is built.
            val readEntity = BridetraReadParser.readEntityFromTsv(
                routeItemEntity,
                frame,
                route.bridetraOMSKey,
                routeItemEntity.miu,
                ReaderLocationManager.location,
                route.encryptionKeyCache
            ) ?: return@withContext null
            // The Read is built from the meter loaded for this route item together with the parsed
            // entity.
            ParsedBridetraRead(readEntity, Read(Meter.getMeterFromDb(routeItemEntity), readEntity))
        }

}

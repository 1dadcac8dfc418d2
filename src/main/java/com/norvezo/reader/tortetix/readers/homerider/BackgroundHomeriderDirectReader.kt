/*
 * Collects Homerider HR_WB radio frames in the background, groups them by route item mid into
 * in-progress read builders, and publishes a finished read or a failure through the dispatch. read
 * drains and starts the ingress, then loops pulling items with a bounded wait so that a timeout
 * sweep runs about once a second. Each frame goes to handleFrame, which resolves the meter on the
 * homerider dispatcher, skips saved or blocked mids, and builds a read once the builder has enough
 * frames or reports a timeout. handleFrame, sweepTimeouts and clearState all share one in-flight
 * map, and the ingress is stopped whenever the loop ends.
 */
package com.norvezo.reader.tortetix.readers.homerider

import androidx.collection.MutableIntList
import androidx.collection.MutableIntObjectMap
import app.db.RouteItem
import app.settings.HomeriderReadingProfile
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.miu.MiuGenerator
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.common.reading.core.ReadingStatus
import com.norvezo.common.reading.core.exceptions.LogLevel
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.reading.core.exceptions.ReaderRecoveryMode
import com.norvezo.common.reading.homerider.BirdzFrameFamily
import com.norvezo.common.reading.homerider.HomeriderRFFrame
import com.norvezo.common.reading.homerider.HomeriderReadBuilder
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import com.norvezo.reader.tortetix.state.TorteTixRuntimeView
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Gap between two in-flight timeout sweeps, which also caps how long one receive waits.
 */
private const val TIMEOUT_SWEEP_INTERVAL_MS: Long = 1_000L
/**
 * Five minutes without a new frame makes sweepTimeouts drop the meter and report a failure.
 */
private const val HOMERIDER_IN_FLIGHT_TIMEOUT_MS: Long = 300_000L

class BackgroundHomeriderDirectReader(
    private val frameIngress: BackgroundHomeriderFrameIngress,
    private val homeriderReadingProfile: HomeriderReadingProfile,
    private val route: Route,
    private val bgrDispatch: BgrDispatch,
    private val bgrState: TorteTixRuntimeView
) {

    /**
     * Pairs the route item entity with its database meter, found from the MIU string in a frame.
     */
    class RouteItemMeter(
        val routeItemEntity: RouteItem,
        val meter: Meter
    )

    /**
     * The builder merges every data frame seen for one meter, and lastFrameReceivedAtMillis is set
     * in handleFrame right after each frame is added so that sweepTimeouts can measure idle time.
     */
    private class InFlightMeter(
        val meter: Meter,
        val readBuilder: HomeriderReadBuilder,
        var lastFrameReceivedAtMillis: Long = 0L
    )

    private val logger: Logger = LoggerFactory.getLogger(this::class.java)

    private class InFlightState {
        // In-memory map of partially received reads, keyed by mid.
        val inFlightMeters = MutableIntObjectMap<InFlightMeter>()
    }
    private val inFlightState = InFlightState()

    /**
     * Frames from other families are ignored, and a frame whose dataFrame throws is logged and
     * dropped.
     */
    suspend fun handleFrame(frame: HomeriderRFFrame) {
        if (frame.frameFamily != BirdzFrameFamily.HR_WB) return
        val dataFrame = try {
            frame.dataFrame
        } catch (exception: Exception) {
            logger.error("Invalid homerider frame", exception)
            null
        } ?: return

        val routeItemMeter = resolveMeterOnHomeriderDispatcher(dataFrame.miuString) ?: return
        val mid = routeItemMeter.routeItemEntity.mid
        // Once a read for this mid is saved, further frames for it are discarded.
        if (bgrState.isReadSaved(mid)) return
        // Meters that already have an in-flight builder keep collecting frames even if
        // background reading can no longer proceed for them.
        val inFlightMeter = inFlightState.inFlightMeters[mid]
        if (inFlightMeter == null && !bgrState.canProceedWithBackgroundRead(mid)) return

        val currentInFlightMeter = inFlightMeter ?: InFlightMeter(
            meter = routeItemMeter.meter,
            readBuilder = HomeriderReadBuilder(routeItemMeter.meter.collectionMethod, homeriderReadingProfile.amrMode, dataFrame.miuString, dataFrame.miuString)
        )
        // Writing back an existing entry is harmless, and a new one is registered here before its
        // first frame is added.
        inFlightState.inFlightMeters[mid] = currentInFlightMeter
        bgrDispatch.dispatchFrameReceivedEvent(mid)
        currentInFlightMeter.readBuilder.addDataFrame(dataFrame)
        currentInFlightMeter.lastFrameReceivedAtMillis = System.currentTimeMillis()
        // If createNewRead returns null, the entry stays in the map so that later frames can still
        // complete it, or the sweep removes it after the idle timeout.
        if (currentInFlightMeter.readBuilder.hasEnough() || currentInFlightMeter.readBuilder.hasTimedOut()) {
            val read = buildReadOnHomeriderDispatcher(currentInFlightMeter)
            if (read != null) {
                inFlightState.inFlightMeters.remove(mid)
                publishResponseReceived(routeItemMeter.routeItemEntity, read)
            }
        }
    }

    /**
     * An ErrorResult aborts read by throwing a ReaderException; any item that is neither a frame
     * nor an error is ignored.
     */
    private suspend fun handleIngressItem(item: HomeRiderReadItem) {
        when (item) {
            is FrameResult -> handleFrame(item.rfFrame)
            is ErrorResult -> throw item.throwable.toReaderException()
            else -> Unit
        }
    }

    /**
     * Returns null, which drops the frame, when the MIU cannot be parsed, is not on the route, or
     * has no meter in the database.
     */
    private suspend fun resolveMeterOnHomeriderDispatcher(miuString: String): RouteItemMeter? =
        withContext(BackgroundDispatchers.homeriderDispatcher) {
            val miu = MiuGenerator.parse(miuString, CollectionMethod.Homerider) ?: return@withContext null
            val routeItem = route.unfilteredRouteItems.getByMiuObject(miu) ?: return@withContext null
            val meter = Meter.getMeterFromDbOrNull(routeItem) ?: return@withContext null
            val routeItemEntity = meter.routeItemEntity
            RouteItemMeter(routeItemEntity, meter)
        }

    private suspend fun buildReadOnHomeriderDispatcher(inFlightMeter: InFlightMeter): Read? =
        withContext(BackgroundDispatchers.homeriderDispatcher) {
            // Built the way the foreground walk builds a completed read; null while the merged
            // frames hold no valid index.
            inFlightMeter.readBuilder.createNewRead(
                inFlightMeter.meter,
                ReaderLocationManager.location,
                homeriderReadingProfile.isDriveBy
            )
        }

    private suspend fun publishResponseReceived(routeItemEntity: RouteItem, read: Read) {
        bgrDispatch.dispatchResponseReceivedEvent(routeItemEntity.mid, routeItemEntity, read)
    }

    fun clearState() {
        inFlightState.inFlightMeters.clear()
    }

    /**
     * Matching mids are collected first and removed afterward, so the map is not changed while it
     * is being iterated. For example, a last frame at 0 and a current time of 300000 gives a gap
     * of exactly the timeout, which counts as timed out.
     */
    private suspend fun sweepTimeouts() {
        val currentTime = System.currentTimeMillis()
        val timedOutMids = MutableIntList()
        inFlightState.inFlightMeters.forEach { mid, inFlightMeter ->
            if (currentTime - inFlightMeter.lastFrameReceivedAtMillis >= HOMERIDER_IN_FLIGHT_TIMEOUT_MS) {
                timedOutMids.add(mid)
            }
        }
        timedOutMids.forEach { mid ->
            inFlightState.inFlightMeters.remove(mid)
            bgrDispatch.publishMeterFailure(mid, TorteTixErrorType.HomeriderReadFailed)
        }
    }

    suspend fun read(status: ReadingStatus) {
        // Items left over from an earlier session are drained before the ingress starts again.
        frameIngress.drainItems()
        try {
            frameIngress.start()
            // The first sweep is due one interval after reading begins.
            var lastTimeoutCheckMillis = System.currentTimeMillis() + TIMEOUT_SWEEP_INTERVAL_MS
            var processedItems = 0
            while (status.isReading() && coroutineContext.isActive) {
                val now = System.currentTimeMillis()
                var nextTimeoutCheckMillis = lastTimeoutCheckMillis
                if (now >= nextTimeoutCheckMillis) {
                    sweepTimeouts()
                    nextTimeoutCheckMillis = now + TIMEOUT_SWEEP_INTERVAL_MS
                }
                // The receive waits only until the next sweep is due; for example, with now at
                // 1000 and the next check at 1500 it waits 500 ms.
                val timeoutMillis = (nextTimeoutCheckMillis - now).toDuration(DurationUnit.MILLISECONDS)
                val item = withTimeoutOrNull(timeoutMillis) { frameIngress.items.receive() }
                if (item == null) {
                    // A timed-out wait while the ingress has stopped receiving ends the loop.
                    if (!frameIngress.isReceiving) break
                    lastTimeoutCheckMillis = nextTimeoutCheckMillis
                    continue
                }
                handleIngressItem(item)
                lastTimeoutCheckMillis = nextTimeoutCheckMillis
                processedItems++
                if (processedItems % 32 == 0) {
                    yield()
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown as it is, so it is not wrapped as a reader error.
            if (exception is CancellationException) {
                throw exception
            }
            throw exception.toReaderException()
        } finally {
            // NonCancellable lets stop run even when the coroutine is being cancelled.
            withContext(NonCancellable) {
                frameIngress.stop()
            }
        }
    }

    companion object {
        /**
         * An existing ReaderException passes through unchanged; anything else is wrapped with
         * ReconnectBluetooth recovery and full error logging, and a Throwable that is not an
         * Exception gets a null cause.
         */
        fun Throwable.toReaderException(): ReaderException = when (this) {
            is ReaderException -> this
            else -> ReaderException(
                message ?: "Unknown exception",
                ReaderRecoveryMode.ReconnectBluetooth,
                this as? Exception,
                LogLevel.LogFullError
            )
        }
    }
}

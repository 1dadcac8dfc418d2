package com.norvezo.reader.syvivik

import app.db.RouteItem
import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.domain.wirelessreading.GroupRadioReadingChannel
import com.norvezo.domain.wirelessreading.GroupReadEvent
import java.util.concurrent.atomic.AtomicReference

/**
 * Turns a group reader's callbacks into events on the group reading channel: one success or
 * failure per meter, progress messages, and Finished (Fatal when the reader ends on a fatal error)
 * once the reader concludes. Meters the reader stops on with a failure reason are added to
 * [meterIdsInterruptedDuringRead].
 */
internal class GroupReadCallbacks(
    private val meterIdsInterruptedDuringRead: AtomicReference<Set<Int>>,
    private val meterCount: Int,
    private val channel: GroupRadioReadingChannel,
) : GetReadsCallbacks() {

    override fun readSuccessful(routeItemEntity: RouteItem, read: Read) {
        channel.notify(GroupReadEvent.MeterSuccess(routeItemEntity.mid))
    }

    override fun readFailed(routeItemEntity: RouteItem, message: String, allowRetry: Boolean) {
        channel.notify(GroupReadEvent.MeterFailure(routeItemEntity.mid, message))
    }

    override fun stoppedReadingMeters(meters: Iterable<RouteItem>, failureReasonByMid: Map<Int, String>?) {
        val reasons = failureReasonByMid ?: return
        val interrupted = meters.map { it.mid }.filter { it in reasons }.toSet()
        meterIdsInterruptedDuringRead.updateAndGet { it + interrupted }
        interrupted.forEach { mid -> channel.notify(GroupReadEvent.MeterFailure(mid, reasons[mid] ?: "")) }
    }

    override fun concludedReadingOnMeters(mids: Set<Int>, failuresReceived: Set<Int>, fatalError: String) {
        channel.notify(if (fatalError.isNotBlank()) GroupReadEvent.Fatal(fatalError) else GroupReadEvent.Finished)
    }

    override fun addMessage(
        message: String?,
        errorLevel: ErrorLevel,
        fullInfo: String?,
        showInfoButton: Boolean,
        action: () -> Unit,
    ) {
        if (message != null) channel.notify(GroupReadEvent.Progress(message))
    }
}

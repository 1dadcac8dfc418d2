/*
 * Turns read callbacks into ReadEventChannel events: each success or failure is sent at once,
 * while concluded meter ids are merged into a shared atomic set, and one Finished or Fatal event
 * is sent when that set first reaches the threshold.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.GetReadsCallbacks
import app.db.dao.RouteItemEntity
import java.util.concurrent.atomic.AtomicReference
import app.selnotec.Finished
import app.selnotec.ReadEvent
import app.selnotec.ReadEventChannel

class MeterReadCallbacks(
    private val receivedMids: AtomicReference<Set<Int>>,
    private val threshold: Int,
    private val notifier: ReadEventChannel,
) : GetReadsCallbacks() {

    override fun readSuccessful(routeItemEntity: RouteItemEntity, read: Read) {
        notifier.notify(
            ReadEvent.MeterSuccess(
                routeItemId = routeItemEntity.id,
            )
        )
    }

    override fun readFailed(routeItemEntity: RouteItemEntity, message: String, retryable: Boolean) {
        notifier.notify(
            ReadEvent.MeterFailure(
                routeItemId = routeItemEntity.id,
                message = message,
            )
        )
    }

    override fun concludedReadingOnMeters(mids: Set<Int>, failuresReceived: Set<Int>, fatalError: String) {
        // add the concluded meters atomically
        var crossed = false
        // Compare-and-set retry loop: if another thread changed the set between get and
        // compareAndSet, the union is rebuilt from the newer set, so no ids are lost.
        while (true) {
            val previous = receivedMids.get()
            val next = previous + mids
            // Duplicate ids do not count. With threshold 5, previous {1,2,3} and mids {3,4,5}, the
            // new size is 5 and crossed is true. A later call that starts at size 5 gives false. A
            // threshold of 0 or less is never crossed.
            crossed = previous.size < threshold && next.size >= threshold
            if (receivedMids.compareAndSet(previous, next)) break
        }

        if (crossed) {
            // A non-empty fatalError turns the terminal event into Fatal instead of Finished.
            if (fatalError.isNotEmpty()) {
                notifier.notify(ReadEvent.Fatal(fatalError))
            } else {
                notifier.notify(Finished)
            }
        }
    }
}

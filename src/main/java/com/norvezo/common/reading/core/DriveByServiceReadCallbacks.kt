/*
 * Sits between the drive-by reading process and the GetReadsCallbacks attached through
 * callbacksTarget. Read outcomes are saved first, or held for later storage, and then forwarded to
 * the target. While no target is set, they are queued under lock as Events and replayed in arrival
 * order once one is attached. Messages, preamble and start notifications are not queued and are
 * dropped when there is no target. Failed reads flagged for delayed storage wait in
 * midToFailedRead until stoppedReadingMeters attaches their reasons and writes them.
 */
package com.norvezo.common.reading.core

import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.FailTypes
import com.norvezo.common.model.FailedRead
import com.norvezo.common.model.Read
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.db.NoMeterFoundException
import com.norvezo.reader.db.utils.Conversion
import app.db.RouteItem
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Handle read callbacks when using a Drive-By style of reading
 */
class DriveByServiceReadCallbacks : GetReadsCallbacks() {
    /**
     * A buffered read outcome; the factories make SUCCESSFUL events carry a reading and FAILED
     * ones carry a message and storage flag.
     */
    class Event private constructor(
        val eventType: Int,
        val routeItemEntity: RouteItem,
        val reading: Read?,
        val message: String?,
        val delayDatabaseStorage: Boolean
    ) {
        companion object {
            const val SUCCESSFUL = 0
            const val FAILED = 1

            fun successful(routeItemEntity: RouteItem, reading: Read?): Event {
                return Event(SUCCESSFUL, routeItemEntity, reading, null, false)
            }

            fun failed(routeItemEntity: RouteItem, message: String?, delayDatabaseStorage: Boolean): Event {
                return Event(FAILED, routeItemEntity, null, message, delayDatabaseStorage)
            }
        }
    }

    @Volatile
    var callbacksTarget: GetReadsCallbacks? = null
        set(value) {
            // Replay and assignment happen in one locked block, and the read callbacks recheck the
            // target under the same lock. An event racing with attachment is therefore either
            // queued before the replay or delivered directly afterwards. Only a change from null
            // to non-null triggers a replay; setting null makes later events queue again.
            synchronized(lock) {
                if (field == null && value != null) {
                    replay(value)
                }
                field = value
            }
        }

    private val lock = Any()
    private val events = ArrayList<Event>()

    /**
     * Failed reads kept by mid until stoppedReadingMeters supplies their reasons
     */
    private val midToFailedRead = HashMap<Int, FailedRead>()

    override fun addMessage(uniqueId: String?, errorLevel: ErrorLevel, message: String?, showInList: Boolean, action: () -> Unit) {
        try {
            val callbacksTarget = this.callbacksTarget ?: return
            // A null uniqueId is replaced with "drive-by".
            callbacksTarget.addMessage(uniqueId ?: "drive-by", errorLevel, message, showInList, action)
        } catch (ex: Exception) {
            log.error("Error", ex)
        }
    }

    override fun clearMessage(uniqueId: String) {
        callbacksTarget?.clearMessage(uniqueId)
    }

    override fun readFailed(routeItemEntity: RouteItem, message: String, delayDatabaseStorage: Boolean) {
        try {
            val mid = routeItemEntity.id
            val failedRead = FailedRead(routeItemEntity, DateTime.now(), Conversion.locationStringFromLocation(ReaderLocationManager.location), FailTypes.DriveBy, null)
            // Held failed reads are keyed by route item id, so a second delayed failure for the
            // same item replaces the first.
            if (delayDatabaseStorage) {
                midToFailedRead[mid] = failedRead
            } else {
                Route.getInstance().failedReadDao.addFailedDriveByRead(failedRead)
            }

            // The check without the lock is a fast path; the recheck under the lock covers a
            // target attached in between.
            if (callbacksTarget == null) {
                synchronized(lock) {
                    val target = callbacksTarget
                    if (target == null) events.add(Event.failed(routeItemEntity, message, delayDatabaseStorage))
                    else target.readFailed(routeItemEntity, message, delayDatabaseStorage)
                }
            } else {
                callbacksTarget?.readFailed(routeItemEntity, message, delayDatabaseStorage)
            }
        } catch (ex: Exception) {
            log.error("readFailed", ex)
        }

    }

    override fun readSuccessful(routeItemEntity: RouteItem, reading: Read) {
        try {
            // The read is saved before any notification; if saving throws, nothing is forwarded or
            // queued and the error is only logged.
            reading.saveReadAndUpdateRouteItem()

            if (callbacksTarget == null) {
                synchronized(lock) {
                    val target = callbacksTarget
                    if (target == null) events.add(Event.successful(routeItemEntity, reading))
                    else target.readSuccessful(routeItemEntity, reading)
                }
            } else {
                callbacksTarget?.readSuccessful(routeItemEntity, reading)
            }
        } catch (ex: Exception) {
            log.error("Writing read", ex)
        }

    }

    @Throws(InterruptedException::class)
    fun waitForValidCallbackRecipient() {
        // Blocks the calling thread, polling every 50 ms, until a target is attached; there is no
        // timeout.
        while (callbacksTarget == null) Thread.sleep(50)
    }

    fun replay(callbacks: GetReadsCallbacks) {
        synchronized(lock) {
            val iterator = events.listIterator()
            while (iterator.hasNext()) {
                val e = iterator.next()
                // Successful events are only built by readSuccessful with a non-null reading; a
                // null message on a failed event is passed on as an empty string.
                if (e.eventType == Event.SUCCESSFUL) callbacks.readSuccessful(e.routeItemEntity, e.reading!!) else callbacks.readFailed(e.routeItemEntity, e.message ?: "",
                    e.delayDatabaseStorage
                )

                // Each event is removed only after its callback returns, so if a callback throws,
                // that event and the ones after it stay queued.
                iterator.remove()
            }
        }
    }

    override fun sendingPreamble() {
        try {
            val callbacksTarget = this.callbacksTarget ?: return
            callbacksTarget.sendingPreamble()
        } catch (ex: Exception) {
            log.error("sendingPreamble", ex)
        }

    }

    override fun startedReadingMeters(meters: Iterable<RouteItem>) {
        try {
            val callbacksTarget = this.callbacksTarget ?: return
            callbacksTarget.startedReadingMeters(meters)
        } catch (ex: Exception) {
            log.error("Reading", ex)
        }

    }

    override fun stoppedReadingMeters(meters: Iterable<RouteItem>, midToFailMessages: Map<Int, String>?) {
        // With no message map, held failed reads stay in midToFailedRead and the target is not
        // told that reading stopped.
        if (midToFailMessages == null) return
        try {
            for (entry in midToFailMessages.entries) {
                val mid = entry.key

                val reason = entry.value

                // Messages for mids with no held read are skipped. For example, with held reads
                // {5, 7} and messages {5: "x", 9: "y"}, 5 is stored with reason "x", 9 is ignored,
                // and 7 is stored below without a reason.
                val failedRead = midToFailedRead.remove(mid) ?: continue
                failedRead.reason = reason
                Route.getInstance().failedReadDao.addFailedDriveByRead(failedRead)
            }

            // Remaining failed reads have no specific reason and are stored as they are
            val mids = midToFailedRead.entries
            for (entry in mids) {
                val failedRead = entry.value
                Route.getInstance().failedReadDao.addFailedDriveByRead(failedRead)
            }
            midToFailedRead.clear()
            callbacksTarget?.stoppedReadingMeters(meters, midToFailMessages)
        } catch (e: NoMeterFoundException) {
            // Only that mid is dropped; entries not yet processed stay held and the target is not
            // notified.
            midToFailedRead.remove(e.mid)
        }
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(DriveByServiceReadCallbacks::class.java)
    }
}

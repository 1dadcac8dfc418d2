package com.norvezo.syvivik.state

import com.norvezo.domain.wirelessreading.GroupReadEvent

data class RenviTiaReadingState(
    /** The group being read. */
    val gid: Int,

    /** All MIDs that have been successfully read. */
    val allReadMids: Set<Int>,

    /** MIDs that failed during the current run only. Cleared on each Starting event. */
    val failedMidsThisRun: Set<Int>,

    val totalCount: Int,
    val readCount: Int,

    val unreadCount: Int,

    val status: Status,

    /** Latest progress or error message. */
    val message: String?,
) {
    /**
     * Finished, Cancelled and Fatal are terminal; isFinished is true for each.
     */
    enum class Status { Starting, InProgress, Finished, Cancelled, Fatal }

    companion object {
        /** Builds the state from the opening [GroupReadEvent.Starting] event. */
        fun starting(event: GroupReadEvent.Starting) = RenviTiaReadingState(
            gid = event.gid,
            allReadMids = event.readMids,
            failedMidsThisRun = emptySet(),
            totalCount = event.totalCount,
            readCount = 0,
            unreadCount = event.unreadCount,
            status = Status.Starting,
            message = null,
        )

        fun withProgressUpdate(current: RenviTiaReadingState, event: GroupReadEvent.Progress) =
            current.copy(status = Status.InProgress, message = event.message)

        fun withMeterSuccess(current: RenviTiaReadingState, event: GroupReadEvent.MeterSuccess): RenviTiaReadingState {
            // A MID that failed earlier in this run and now succeeds is no longer listed as
            // failed.
            val newFailedMids = if (event.mid in current.failedMidsThisRun) {
                current.failedMidsThisRun - event.mid
            } else {
                current.failedMidsThisRun
            }
            val newAllReadMids = current.allReadMids + event.mid
            // The set grows only for a MID not already read, so a repeated success leaves
            // unreadCount unchanged. E.g. read {1,2}, unread 3: success for 3 gives readCount 3,
            // unread 2; a later success for 2 changes neither.
            val newlyRead = newAllReadMids.size > current.allReadMids.size
            // readCount counts every read MID, including those carried in from the Starting event,
            // not only this run; unreadCount is clamped at zero.
            return current.copy(
                allReadMids = newAllReadMids,
                failedMidsThisRun = newFailedMids,
                readCount = newAllReadMids.size,
                unreadCount = if (newlyRead) (current.unreadCount - 1).coerceAtLeast(0) else current.unreadCount,
                status = Status.InProgress,
                message = "",
            )
        }

        fun withMeterFailure(current: RenviTiaReadingState, event: GroupReadEvent.MeterFailure) =
            current.copy(
                failedMidsThisRun = current.failedMidsThisRun + event.mid,
                status = Status.InProgress,
                message = event.reason,
            )

        fun withFinishedReading(
            current: RenviTiaReadingState,
            event: GroupReadEvent.Finished
        ): RenviTiaReadingState {
            if (current.readCount >= current.totalCount) {
                return current.copy(
                    status = Status.Finished,
                )
            }
            return current.copy(
                status = Status.Finished,
            )
        }

        fun withFatalUpdate(current: RenviTiaReadingState, event: GroupReadEvent.Fatal) =
            current.copy(status = Status.Fatal, message = event.error)

        fun withCancelledUpdate(current: RenviTiaReadingState) = current.copy(
            status = Status.Cancelled,
            message = null,
        )
    }

    /** True once the session has ended (finished, cancelled or fatally stopped). */
    val isFinished get() = status == Status.Finished || status == Status.Cancelled || status == Status.Fatal
}

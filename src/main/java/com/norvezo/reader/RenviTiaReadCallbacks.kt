/*
 * Handles meter-read progress for one item id. It marks the item as reading when meters start and
 * as complete when they stop. It posts each successful read as an event, with the meter rebuilt
 * from its route entity. It also shows an alert for an incomplete AMR group read.
 */
package com.norvezo.reader

import android.app.Activity
import android.app.AlertDialog

import com.norvezo.common.events.NewSelnoTecEvent
import com.norvezo.common.events.ReadInProgress
import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.reader.db.RouteItemEntity

class RenviTiaReadCallbacks(
    private val activity: Activity,
    private val itemId: Int
) : GetReadsCallbacks() {
    override fun readSuccessful(routeItemEntity: RouteItemEntity, reading: Read) {
        NewSelnoTecEvent.postSuccessfulRead(Meter.getMeterFromDb(routeItemEntity), reading)
    }

    override fun startedReadingMeters(meters: Iterable<RouteItemEntity>) {
        ReadInProgress.startReading(itemId)
    }

    override fun addMessage(
        uniqueId: String?,
        errorLevel: ErrorLevel,
        message: String?,
        expire: Boolean,
        action: () -> Unit,
    ) {
        // The base handling always runs first; only the one message id also gets a dialog.
        super.addMessage(uniqueId, errorLevel, message, expire, action)

        // Skips the dialog once the activity is finishing or destroyed. runOnUiThread puts the
        // dialog on the main thread wherever this callback is called from.
        if( uniqueId == "INCOMPLETE_AMR_GROUP_READ" && !activity.isFinishing && !activity.isDestroyed ) {
            activity.runOnUiThread {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.amr_group)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .create().show()
            }
        }
    }

    override fun stoppedReadingMeters(meters: Iterable<RouteItemEntity>, failureReasonByMid: Map<Int, String?>) {
        // The item is marked complete whether or not any meter failed.
        ReadInProgress.readingComplete(itemId)
    }
}

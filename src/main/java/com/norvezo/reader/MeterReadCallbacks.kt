/*
 * Tracks meter reads for one reading id: it marks that reading as in progress when reading starts
 * and as complete when it stops, publishes each successful read as an event, and shows an error
 * dialog for incomplete AMR group reads.
 */
package com.norvezo.reader

import actions.ActionCallback
import android.app.Activity
import com.norvezo.common.events.NewSelnoTecEvent
import com.norvezo.common.events.ReadInProgress
import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.GetReadsCallbacks
import app.db.RouteItem

class MeterReadCallbacks(
    private val activity: Activity,
    private val readingId : Int) : GetReadsCallbacks() {

    override fun addMessage(
        address: String?,
        errorLevel: ErrorLevel,
        message: String?,
        shouldNotify: Boolean,
        additionalAction: ActionCallback
    ) {
        super.addMessage(address, errorLevel, message, shouldNotify, additionalAction)
        // The base handling always runs first; the dialog is posted to the UI thread only for this
        // address and only while the activity is neither finishing nor destroyed.
        if (address == "INCOMPLETE_AMR_GROUP_READ" &&
            !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(ErrorDialogRunnable(this, message))
        }
    }

    // Publishes the successful read for the meter that was read
    override fun readSuccessful(routeItemEntity: RouteItem, reading: Read) =
        NewSelnoTecEvent.postSuccessfulRead(Meter.getMeterFromDb(routeItemEntity), reading)

    override fun startedReadingMeters(meters: Iterable<RouteItem>) {
        ReadInProgress.startReading(readingId)
    }

    override fun stoppedReadingMeters(meters: Iterable<RouteItem>, messages: Map<Int, String>) {
        ReadInProgress.readingComplete(readingId)
    }
}

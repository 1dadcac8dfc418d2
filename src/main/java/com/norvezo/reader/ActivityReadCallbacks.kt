/*
 * Relays meter-reading progress from the reading core to the app. Every message goes to the base
 * callbacks, and one message code also raises an error dialog. Each successful read is posted as
 * an event, and ReadInProgress marks the reading given by readingId as started and then complete.
 */
package com.norvezo.reader

import actions.ClickAction
import android.app.Activity
import com.norvezo.common.events.NewSelnoTecEvent
import com.norvezo.common.events.ReadInProgress
import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.GetReadsCallbacks
import app.db.dao.RouteItemEntity

class ActivityReadCallbacks(private val activity: Activity, private val readingId: Int) :
    GetReadsCallbacks() {

    override fun addMessage(
        code: String?,
        errorLevel: ErrorLevel,
        message: String?,
        transient: Boolean,
        action: ClickAction
    ) {
        // The base handling runs first for every message, so the dialog adds to it and does not
        // replace it.
        super.addMessage(code, errorLevel, message, transient, action)

        // show incomplete AMR group reads to the user
        if (code == "INCOMPLETE_AMR_GROUP_READ")
        {
            // Skips the dialog when the activity is finishing or destroyed, as there is no live
            // window to show it on.
            if (!activity.isFinishing && !activity.isDestroyed)
                 // runOnUiThread posts the dialog to the UI thread, so it can be shown even when
                 // addMessage is called from another thread.
                 activity.runOnUiThread { showErrorDialog(message) }
        }
    }

    override fun readSuccessful(routeItemEntity: RouteItemEntity, reading: Read) {
        NewSelnoTecEvent.postSuccessfulRead(Meter.getMeterFromDb(routeItemEntity), reading)
    }

    override fun startedReadingMeters(meters: MutableIterable<RouteItemEntity>) {
        ReadInProgress.startReading(readingId)
    }

    override fun stoppedReadingMeters(meters: MutableIterable<RouteItemEntity>, results: MutableMap<Int, String?>?) {
        ReadInProgress.readingComplete(readingId)
    }

}

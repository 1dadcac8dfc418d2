/*
 * Receives read lifecycle callbacks and mirrors them in the drive-by activity. Messages go to the
 * error labels. Start and stop events mark meters as in progress on the map view model. Read
 * results play a sound, set the meter marker status, recompute marker visibility against the
 * current filter and post a follow-up runnable on the UI thread.
 */
package com.norvezo.reader.driveby.ui

import app.db.RouteItem
import com.norvezo.common.model.ErrorLevel
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.reader.db.model.MeterFlags
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.utils.FlagUtils
import com.norvezo.reader.driveby.utils.MeterMarkerStatus

class DriveByReadCallbacks(private val activity: DriveByActivity) : GetReadsCallbacks() {
    override fun addMessage(uniqueId: String?, errorLevel: ErrorLevel, message: String?, sound: Boolean, action: () -> Unit) {
        // The Kotlin action is wrapped in a Runnable; when errorLabels is null the message is
        // dropped.
        activity.errorLabels?.setMessage(uniqueId, errorLevel, message, sound, Runnable { action() })
    }

    private fun updateReadsInProgress(routeItems: Iterable<RouteItem>, inProgress: Boolean)
    {
        // Start and stop both go through this loop, so the same exclusion applies to both, and an
        // empty iterable changes nothing.
        for(item in routeItems)
        {
            // Meters that need a survey or come from an appointment are left out of the map progress
            if(!item.hasMeterFlag(MeterFlags.isNeedsSurvey) && !item.hasMeterFlag(MeterFlags.isFromAppointment))
                activity.mapBoxViewModel.updateReadingInProgress(item.mid, inProgress)
        }
    }

    override fun startedReadingMeters(meters: Iterable<RouteItem>) {
        updateReadsInProgress(meters, true)
    }

    override fun stoppedReadingMeters(stopped: Iterable<RouteItem>, rssiValues: Map<Int, String>?) {
        updateReadsInProgress(stopped, false)
    }

    override fun clearMessage(uniqueID: String) {
        activity.errorLabels?.clearMessage(uniqueID)
    }

    override fun readFailed(routeItemEntity: RouteItem, message: String, isFinal: Boolean) {
        // Sound 2 plays on every failure, whatever isFinal says.
        activity.driveBySounds.playSound(2)
        // The status depends only on the attempt limit, not on isFinal: Failure once the limit is
        // reached, RetryRequired before that.
        val markerStatus = if (routeItemEntity.drivebyMaxReadAttemptsReached()) MeterMarkerStatus.Failure else MeterMarkerStatus.RetryRequired
        activity.mapBoxViewModel.sendMeterMarkerStatusUpdate(routeItemEntity.mid, markerStatus)

        // Visibility is recomputed against the current filter, so a marker that no longer matches
        // it can be hidden after the read.
        val isVisible = activity.filteredRouteItems.matchesFilter(routeItemEntity)
        activity.mapBoxViewModel.setItemVisibilityAfterRead(routeItemEntity, isVisible)

        // The follow-up runnable runs on the UI thread, after the view model updates.
        activity.runOnUiThread(DriveByActivityRunnable(activity, 4))
    }

    override fun readSuccessful(routeItemEntity: RouteItem, read: Read) {
        val playSoundID: Int
        // The checks run in order and the first match wins: a read that is both critically alarmed
        // and encrypted becomes Alarm, and only Alarm plays sound 1.
        val markerStatus = if (read.isCriticalAlarmed)
        {
            playSoundID = 1
            MeterMarkerStatus.Alarm
        }
        else if(read.isEncrypted)
        {
            playSoundID = 0
            MeterMarkerStatus.ReadEncrypted
        }
        else if(read.isSkip)
        {
            playSoundID = 0
            MeterMarkerStatus.Skip
        }
        else if (FlagUtils.hasFlag(routeItemEntity.readFlags, ReadFlags.isHasLowRedFlow) && activity.mapBoxViewModel.isLowRedConsumptionCriticalAlarm)
        {
            playSoundID = 0
            MeterMarkerStatus.LowFlowRed
        }
        else if (FlagUtils.hasFlag(routeItemEntity.readFlags, ReadFlags.isHasHighRedFlow))
        {
            if (activity.mapBoxViewModel.isHighRedConsumptionCriticalAlarm)
            {
                playSoundID = 0
                MeterMarkerStatus.HighFlowRed
            }
            else {
                playSoundID = 0
                MeterMarkerStatus.Read
            }
        }
        else
        {
            playSoundID = 0
            MeterMarkerStatus.Read
        }

        activity.driveBySounds.playSound(playSoundID)
        activity.mapBoxViewModel.sendMeterMarkerStatusUpdate(routeItemEntity.mid, markerStatus)

        val isVisible = activity.filteredRouteItems.matchesFilter(routeItemEntity)
        activity.mapBoxViewModel.setItemVisibilityAfterRead(routeItemEntity, isVisible)

        activity.runOnUiThread(DriveByActivityRunnable(activity, 5))

        // The directions controller hears only about successful reads, and a null controller skips
        // the call.
        activity.mapBoxViewModel.turnByTurnDirectionsController?.onReadEvent()
    }

    override fun sendingPreamble() {
        // Sound 3 marks the start of the preamble.
        activity.driveBySounds.playSound(3)
    }
}

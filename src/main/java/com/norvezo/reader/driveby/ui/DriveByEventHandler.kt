/*
 * Serves the drive-by screen's callbacks, with the integer kind fixed at construction choosing one
 * of six branches: filter-box height, reading on or off, 3D buildings, sounds, collection events,
 * or a per-meter filter check. Every branch casts the untyped argument to the type its kind
 * expects, so a wrong argument type throws ClassCastException. Kinds 0 to 4 return Unit, and the
 * last branch returns a Boolean.
 */
package com.norvezo.reader.driveby.ui

import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.CollectionEvent
import com.norvezo.common.model.CollectionEventType

/**
 * Handles the activity's callbacks; [kind] selects which callback this instance serves.
 */
class DriveByEventHandler(
    private val activity: DriveByActivity,
    private val kind:Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val reportedFilterHeight = p1 as Int
                activity.mapBoxViewModel.filterBoxHeight.postValue(reportedFilterHeight)
                return Unit
            }
            1 -> {
                val isReadingEnabled = p1 as Boolean
                if (isReadingEnabled)
                {
                    DriveByActivity.log.debug("user metrics: drive by reading toggled on")
                    activity.startDriveByService()
                }
                else
                {
                    DriveByActivity.log.debug("user metrics: drive by reading toggled off")
                    // Turning reading off only stops a service that already exists; with none, it
                    // just logs an error.
                    if (activity.driveByService != null) {
                        activity.driveByService?.stopAsync()
                    } else {
                        DriveByActivity.log.error("Cannot stop null service")
                    }
                }
                return Unit
            }
            2 -> {
                val showing3D = p1 as Boolean
                // The choice is stored in ReaderConfig and also applied to the current map, so
                // both change together.
                ReaderConfig.isShowing3DBuildings = showing3D
                activity.mapBoxViewModel.show3DBuildings(showing3D)
                return Unit
            }
            3 -> {
                val playSounds = p1 as Boolean
                // This follows the same pattern as kind 2: store the choice in ReaderConfig, then
                // apply it to the current sound player.
                ReaderConfig.isPlayDrivebySounds = playSounds
                activity.driveBySounds.playSounds = playSounds
                return Unit
            }
            4 -> {
                val event = p1 as CollectionEvent<*>
                // Only CollectionChanged refreshes the counters, and every other event type is
                // ignored.
                when(event.eventType){
                    CollectionEventType.CollectionChanged -> activity.refreshCounters()
                    else -> {}
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 to 4 lands here.
                val meterId = p1 as Int
                // Finds the meter among all route items, then asks the filtered list whether that
                // item passes the current filter, so an unknown id yields false.
                val item = activity.unfilteredRouteItems.getByMid(meterId)
                if (item != null) {
                    return activity.filteredRouteItems.matchesFilter(item)
                }
                return false
            }
        }

    }



}

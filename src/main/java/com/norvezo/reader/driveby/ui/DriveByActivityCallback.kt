/*
 * Dispatches DriveByActivity events by kind: a collection change refreshes counters, a meter id is
 * checked against the filter, the reading switch starts or stops the service, the 3D-building and
 * sound switches are saved and applied, and any other kind builds the map fragment container. The
 * argument is cast to whatever type the kind expects, so a mismatched argument throws a
 * ClassCastException.
 */
package com.norvezo.reader.driveby.ui

import android.content.Context

import androidx.fragment.app.FragmentContainerView

import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.CollectionEvent
import com.norvezo.common.model.CollectionEventType

// Callbacks used by DriveByActivity, selected by kind
class DriveByActivityCallback(val activity: DriveByActivity, val kind: Int) : (Any) -> Any? {
    /**
     * Kinds 0, 2, 3 and 4 return Unit, kind 1 returns a Boolean, and every other kind returns the
     * new FragmentContainerView.
     */
    override fun invoke(p1: Any): Any? { return when(kind) {
        // Only CollectionChanged events trigger a counter refresh; all other event types do
        // nothing.
        0 -> { val event = p1 as CollectionEvent<*>; when (event.eventType) {
            CollectionEventType.CollectionChanged -> {
                activity.refreshCounters()
            }

            else -> {
            }

        }
        Unit }

        // The meter is looked up in the unfiltered list first. If it is absent, the result is
        // false and the filtered list is never asked.
        1 -> { val meterId = p1 as Int; activity.unfilteredRouteItems.getByMid(meterId)?.let { activity.filteredRouteItems.matchesFilter(it) } ?: false }

        2 -> { val isReadingEnabled = p1 as Boolean; if (isReadingEnabled) {
            DriveByActivity.log.debug("user metrics: drive by reading toggled on")
            activity.startDriveByService()
        } else {
            DriveByActivity.log.debug("user metrics: drive by reading toggled off")
            // When no service exists, only an error is logged, so the switch can show off while
            // nothing was stopped.
            activity.driveByService?.stopAsync() ?: DriveByActivity.log.error("Cannot stop null service")
        }
        Unit }
        // The value is saved in ReaderConfig and also pushed to the view model, so the map shows
        // it now and the stored setting keeps it.
        3 -> { val showing3D = p1 as Boolean; ReaderConfig.isShowing3DBuildings = showing3D
        activity.mapBoxViewModel.show3DBuildings(showing3D)
        Unit }
        4 -> { val playSounds = p1 as Boolean; ReaderConfig.isPlayDrivebySounds = playSounds
        activity.driveBySounds.setPlaySounds(playSounds)
        Unit }

        else -> { val context = p1 as Context; FragmentContainerView(context).apply { id = activity.mapBoxFragmentId; tag = activity.mapBoxFragmentTag }.also {
        // Any fragment already registered under the tag is removed before the new instance
        // replaces it. Runnable kind 2 (the fragments set-up) runs once the transaction commits.
        activity.mapBoxFragment = activity.supportFragmentManager.findFragmentByTag(activity.mapBoxFragmentTag) as? MapBoxFragment
        val newInstance = MapBoxFragment()
        activity.supportFragmentManager.beginTransaction().apply {
            // An old fragment found by tag is removed in the same transaction as the replace, so
            // only the new instance remains under that tag.
            if (activity.mapBoxFragment != null) remove(activity.mapBoxFragment!!)
            replace(activity.mapBoxFragmentId, newInstance, activity.mapBoxFragmentTag)
            runOnCommit(DriveByActivityRunnable(activity, 2))
        }.commit()
            // The field is set before the committed transaction runs, so code reading it,
            // including the commit runnable, sees the new instance rather than the old one.
            activity.mapBoxFragment = newInstance
        }}
    } }
}

/*
 * Gathers navigation UI callbacks into one type: turn-by-turn progress updates, a LiveData
 * Observer of TurnByTurnSessionState, and hooks for rerouting, recentring the map, offering a
 * local route, reading events and loading counts.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import android.location.Location
import androidx.lifecycle.Observer
import com.norvezo.reader.tbt.TripState

interface NavigationEventReceiver : TurnByTurnProgressListener, Observer<TurnByTurnSessionState> {
    fun onBackgroundReroute()
    fun onRecentreMap(): Boolean
    fun onOfferLocalRoute(reason: Int, offer: OpenNavigationAction)
    fun onReadEvent()
    /**
     * The location may be null.
     */
    override fun onProgress(location: Location?, trip: TripState)
    fun onRouteProgressUpdated()
    fun onLoading(count: Int)
}

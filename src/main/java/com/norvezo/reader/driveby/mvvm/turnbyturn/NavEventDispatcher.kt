/*
 * Forwards navigation events and turn-by-turn progress callbacks to at most one registered
 * receiver, whose lifetime is tied to a lifecycle owner. Registering replaces the receiver and
 * moves observation to the new owner, and that owner's ON_DESTROY clears it, after which every
 * callback is silently dropped.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.norvezo.reader.tbt.TripState
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NavEventDispatcher : NavigationEventReceiver, TurnByTurnProgressListener, LifecycleObserver {

    private var listener: NavigationEventReceiver? = null

    private var listenerOwner: LifecycleOwner? = null

    companion object {
        val log: Logger = LoggerFactory.getLogger(NavEventDispatcher::class.java)
    }

    fun register(receiver: NavigationEventReceiver, owner: LifecycleOwner) {
        // Stops observing the previous owner so its later destruction cannot clear the newly
        // registered receiver.
        this.listenerOwner?.lifecycle?.removeObserver(this)
        this.listener = receiver
        this.listenerOwner = owner
        owner.lifecycle.addObserver(this)

    }

    /**
     * Runs when the current owner is destroyed; dropping both references keeps a destroyed
     * receiver from getting further callbacks.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeDockedListener() {
        listener = null
        listenerOwner = null
    }

    override fun onChanged(t: TurnByTurnSessionState) {
        listener?.let {
            log.info("Passing state to listener", null as Throwable?)
            it.onChanged(t)
        } ?: run {
            log.info("Listener was null, not passing state", null as Throwable?)
        }
    }

    override fun onBackgroundReroute() {
        listener?.onBackgroundReroute()
    }

    override fun onLoading(count: Int) {
        listener?.onLoading(count)
    }

    override fun onOfferLocalRoute(now: Int, action: OpenNavigationAction) {
        listener?.onOfferLocalRoute(now, action)
    }

    override fun onProgress(location: Location?, trackedState: TripState) {
        listener?.onProgress(location, trackedState)
    }

    override fun onReadEvent() {
        listener?.onReadEvent()
    }

    /**
     * Returns the receiver's answer, or false when no receiver is registered.
     */
    override fun onRecentreMap(): Boolean {
        listener?.let {
            return it.onRecentreMap()
        }

        return false
    }

    override fun onRouteProgressUpdated() {
        listener?.onRouteProgressUpdated()
    }
}

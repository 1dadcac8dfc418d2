/*
 * Keeps a bound connection to NavigationService and the last trip position it reported, so that
 * navigation can start or resume once the service connects. startNavigatingRoute stores the route
 * and starting indices, then binds. onServiceConnected registers tripProgressRelay and starts
 * navigation from those stored values. From then on the relay refreshes the indices on each update
 * and forwards it to the listener held in routeState. stopNavigatingRoute stops navigation and
 * unbinds; onDestroy also drops the service reference.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.reader.tbt.NavigationService
import routing.RoutePlan

class NavigationServiceConnection : ServiceConnection {
    /**
     * Holds the result of bindService and decides whether stopNavigatingRoute unbinds;
     * onServiceConnected does not set it.
     */
    var bound: Boolean = false
    var service: NavigationService? = null
    /**
     * -1 means no known position; onServiceConnected hands both indices to startNavigation, so a
     * rebind resumes at the last reported leg and step.
     */
    var lastLegIndex: Int = -1
    var lastStepIndex: Int = -1
    /**
     * Keeps the route and listener apart from the service, so both wait here until a connection
     * arrives.
     */
    val routeState = NavigationRouteState()
    /**
     * Records each progress update here before passing it on to routeState's listener. With no
     * trip progress, the stored indices stay as they are and the listener is not called.
     */
    val tripProgressRelay: TripProgressListener = TripProgressListener { location, trackedState ->
        val progress = trackedState.getTripProgress() ?: return@TripProgressListener
        lastLegIndex = progress.getLegIndex()
        lastStepIndex = progress.getStepIndex()
        routeState.tripProgressListener?.onProgress(location, trackedState)
    }
    /**
     * The config is written even when no service is connected, and a later connection does not
     * re-apply it to the service.
     */
    fun ensureMuted(muted: Boolean) {
        ReaderConfig.isNavigationMuted = muted
        service?.muteVoiceInstructions(muted)
    }

    fun getLastReceivedLegIndex(): Int {
        return lastLegIndex
    }

    fun getLastReceivedStepIndex(): Int {
        return lastStepIndex
    }

    /**
     * Stops first, because stopNavigatingRoute needs the service reference that is cleared
     * afterwards.
     */
    fun onDestroy() {
        stopNavigatingRoute()
        bound = false
        service = null
    }

    /**
     * A binder that is not a NavigationService.LocalBinder throws ClassCastException; the relay is
     * registered before navigation starts so the first updates pass through it.
     */
    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        val navigationService: NavigationService =
            (service as NavigationService.LocalBinder).getService()
        navigationService.registerTripProgressListener(tripProgressRelay)
        // Navigation only starts if startNavigatingRoute stored a route; otherwise the service is
        // just kept.
        val directionsRoute: RoutePlan? = routeState.directionsRoute
        if (directionsRoute != null) {
            navigationService.startNavigation(directionsRoute, lastLegIndex, lastStepIndex)
        }
        this.service = navigationService
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        bound = false
        service = null
    }

    /**
     * Stored in routeState so the relay forwards progress to it, and also registered directly when
     * a service is already connected.
     */
    fun registerEventDispatcher(navigationEventDispatcher: NavEventDispatcher) {
        routeState.tripProgressListener = navigationEventDispatcher
        service?.registerTripProgressListener(navigationEventDispatcher)
    }

    fun startNavigatingRoute(route: RoutePlan, sessionState: TurnByTurnSessionState? = null) {
        // With no session pointer both indices stay -1; a pointer with leg 2, step 5 makes the
        // service start there.
        lastStepIndex = -1
        lastLegIndex = lastStepIndex
        val context: Context = ReaderApplication.getAppContext()
        val absState: RouteNavPointer? = sessionState?.routeProgressPointer
        if (absState != null) {
            lastLegIndex = absState.legIndex
            lastStepIndex = absState.stepIndex
        }
        routeState.directionsRoute = route
        // The service arrives later through onServiceConnected; BIND_AUTO_CREATE creates it if it
        // is not running.
        bound =
            context.bindService(Intent(context, NavigationService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun stopNavigatingRoute() {
        service?.stopNavigation()
        service?.stopServiceIfExplicitlyStarted()
        if (bound) {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered; runCatching swallows it, and bound stays as it was.
            runCatching {
                ReaderApplication.getAppContext().unbindService(this)
            }
        }
    }

    class NavigationRouteState {
        var directionsRoute: RoutePlan? = null
        var tripProgressListener: TripProgressListener? = null
    }
}

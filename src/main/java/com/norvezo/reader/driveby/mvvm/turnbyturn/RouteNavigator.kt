/*
 * Binds to NavigationService and drives it along a route, remembering how far along the route the
 * driver was. startNavigatingRoute stores the route and the starting indices, then binds.
 * onServiceConnected later registers the internal progress listener and starts navigation from
 * those indices. Progress updates keep the leg and step indices current and are forwarded to the
 * dispatcher held in PendingArgs. stopNavigatingRoute and onDestroy stop the service and release
 * the binding.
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
import app.navigation.route.DirectionsRoute

/**
 * Controls whether the navigation backend is working towards the target
 */
internal class RouteNavigator : ServiceConnection {
    /**
     * Set from the result of bindService, not in onServiceConnected, so it is true as soon as a
     * bind request is accepted, even before the service connects.
     */
    private var serviceConnected = false
    /**
     * -1 means no position is known. These indices are both the start position handed to
     * startNavigation and the last position the service reported.
     */
    private var legIndex: Int = -1
    private var stepIndex: Int = -1
    private val pendingArgs: PendingArgs = PendingArgs()
    private var navigationService: NavigationService? = null
    /**
     * Updates without tripProgress are dropped entirely, so the indices stay the same and the
     * dispatcher is not called.
     */
    private val tripProgressListener = TurnByTurnProgressListener { location, trackedState ->
        val tripProgress = trackedState.tripProgress
        if (tripProgress != null) {
            legIndex = tripProgress.legIndex
            stepIndex = tripProgress.stepIndex
            pendingArgs.tripProgressListener?.onProgress(location, trackedState)
        }
    }

    val lastReceivedStepIndex: Int
        get() = stepIndex

    val lastReceivedLegIndex: Int
        get() = legIndex

    /**
     * The binder must be a NavigationService.LocalBinder, or the cast throws. The route is read
     * here because binding is asynchronous. With no pending route, only the listener is registered
     * and navigation does not start.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        (service as NavigationService.LocalBinder).apply {
            this.service.registerTripProgressListener(tripProgressListener)
            pendingArgs.directionsRoute?.let {
                this.service.startNavigation(it, legIndex, stepIndex)
            }

            // Stored last, so calls such as ensureMuted reach the service only after it has its
            // listener and route.
            navigationService = this.service
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        serviceConnected = false
        navigationService = null
    }

    /**
     * Acts on whichever service is held. navigationService is not cleared here, so ensureMuted can
     * still reach it until a disconnect or onDestroy clears it.
     */
    fun stopNavigatingRoute() {
        navigationService?.stopNavigation()
        navigationService?.stopServiceIfExplicitlyStarted()

        if (serviceConnected) {
            // Unbinding may fail if the service is no longer bound
            runCatching {
                ReaderApplication.getAppContext().unbindService(this)
            }
            serviceConnected = false
        }
    }

    fun startNavigatingRoute(route: DirectionsRoute?, state: TurnByTurnSessionState? = null) {
        // A bound connection gets no new onServiceConnected, so release it before binding again.
        if (serviceConnected) {
            stopNavigatingRoute()
        }
        // Reset first so that a restart without a pointer does not resume from the previous
        // route's position.
        stepIndex = -1
        legIndex = -1

        val appContext = ReaderApplication.getAppContext()
        // Example: a pointer at leg 1, step 4 makes the service start at leg 1, step 4 once it
        // connects. With no state or no pointer, both indices stay -1.
        val locationSnapShot = state?.routeProgressPointer
        if (locationSnapShot != null) {
            legIndex = locationSnapShot.legIndex
            stepIndex = locationSnapShot.stepIndex
        }

        pendingArgs.directionsRoute = route
        // If bindService returns false, serviceConnected stays false and the route stays pending,
        // with no connection to consume it.
        serviceConnected = appContext.bindService(Intent(appContext, NavigationService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    /**
     * Saved in ReaderConfig so the choice outlives this object, and applied to the service only
     * when one is held.
     */
    fun ensureMuted(muteSpeech: Boolean) {
        ReaderConfig.isNavigationMuted = muteSpeech
        navigationService?.muteVoiceInstructions(muteSpeech)
    }

    /**
     * Should be called in the init block of the owner
     */
    fun registerEventDispatcher(navigationEventDispatcher: NavEventDispatcher) {
        // Kept in PendingArgs so progress from the internal listener is forwarded to it. It is
        // also registered on the service directly when one is already connected.
        pendingArgs.tripProgressListener = navigationEventDispatcher
        navigationService?.registerTripProgressListener(navigationEventDispatcher)
    }

    fun onDestroy() {
        stopNavigatingRoute()
        serviceConnected = false
        navigationService = null
    }

    /**
     * Holds what must last until, and across, service connections.
     */
    private class PendingArgs {
        var tripProgressListener: TurnByTurnProgressListener? = null
        var directionsRoute: DirectionsRoute? = null
    }

}

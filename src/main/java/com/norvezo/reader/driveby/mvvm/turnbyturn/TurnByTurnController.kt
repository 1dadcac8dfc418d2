/*
 * Runs a turn-by-turn session. UI requests arrive in requestAction as LifecycleOwnerHolder
 * actions, which probe stored navigation responses, load one by id, fetch a route from the
 * network, or stop navigation. Responses come back asynchronously through
 * onNavigationDataResponse, which starts the navigation service for non-error states and posts
 * every state to stateLiveData. The event dispatcher observes that LiveData and relays events to
 * receivers, so registerNavigationEventReceiver must be called before the UI sees any results. A
 * session counts as running while stateLiveData holds a value, and stopping saves the exit point
 * and clears it.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.driveby.mvvm.MapBoxViewModel
import com.norvezo.reader.driveby.mvvm.turnbyturn.NavResponseProvider.MatchType.Forced
import com.norvezo.reader.driveby.mvvm.turnbyturn.NavResponseProvider.MatchType.None
import com.norvezo.reader.driveby.mvvm.turnbyturn.NavResponseProvider.MatchType.Optional
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnNavigator
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TurnByTurnController(preferLocal: Boolean = false,
                           offlineFirst: Boolean = false,
                           private val defaultCameraHandover: MapBoxViewModel.CameraHandover) :
    TurnByTurnNavigator {

    /**
     * This holds the latest session state, and null means no session is active.
     */
    private val stateLiveData = MutableLiveData<TurnByTurnSessionState>()
    private val eventDispatcher = NavEventDispatcher()
    private val responseProvider: NavResponseProvider
    private val serviceConnection = NavigationServiceConnection()

    companion object {
        @JvmStatic
        val log: Logger = LoggerFactory.getLogger(TurnByTurnController::class.java)
    }

    init {
        val dao = Route.getInstance().navigationResponseDao
        // The provider reports every loaded or fetched response back through
        // onNavigationDataResponse.
        responseProvider =
            NavResponseProvider(
                dao,
                preferLocal,
                offlineFirst,
                ::onNavigationDataResponse,
            )
        // The service connection sends its events into the same dispatcher that receivers register
        // with.
        serviceConnection.registerEventDispatcher(eventDispatcher)
    }

    /**
     * For a state that is not an error, this unregisters the default camera listener, starts the
     * service on the route and applies the configured mute setting. Error states skip all of that
     * but are still posted, so receivers see them too. postValue lets this callback run off the
     * main thread.
     */
    private fun onNavigationDataResponse(state: TurnByTurnSessionState) {
        val directionsRoute = state.retrieveDirectionsRoute()

        if (!state.isErrorResponse()) {
            defaultCameraHandover.unregisterDefaultListener()
            serviceConnection.startNavigatingRoute(directionsRoute, state)
            setVoiceDirectionsOn(ReaderConfig.getInstance().isNavigationMuted)
        }
        stateLiveData.postValue(state)
    }

    /**
     * postValue is applied later, so a state posted a moment ago may not show here yet.
     */
    fun isRunning(): Boolean {
        return stateLiveData.value != null
    }

    fun onDestroy() {
        serviceConnection.onDestroy()
        eventDispatcher.removeDockedListener()
        defaultCameraHandover.unregisterDefaultListener()
    }

    fun onReadEvent() {
        eventDispatcher.onReadEvent()
    }

    fun recentreMap(): Boolean {
        return eventDispatcher.onRecentreMap()
    }

    override fun registerNavigationEventReceiver(
        lifecycleowner: LifecycleOwner,
        eventReceiver: NavigationEventReceiver
    ) {
        log.info("Registering session state listener in directions controller: ${lifecycleowner.lifecycle.currentState}")
        // The dispatcher observes state changes only while the owner's lifecycle is active.
        stateLiveData.observe(lifecycleowner, eventDispatcher)
        log.info("Registering event receiver")
        eventDispatcher.register(eventReceiver, lifecycleowner)
    }

    /**
     * Actions are matched by type in this order, and an action of any other type is ignored.
     */
    override fun requestAction(navigationAction: LifecycleOwnerHolder) {
        if (navigationAction is ProbeRouteAction) {
            val routeItems = Route.getUnfilteredRouteItems()
            val result =
                responseProvider.probeForSuitableResponse(
                    routeItems,
                    navigationAction.includeAttempted
                )
            val tuple = result.tuple

            when (result.type) {
                None -> {
                    // If there's no matching response then always request
                    // a new one from the network

                    eventDispatcher.onLoading(responseProvider.countMeters(navigationAction.includeAttempted))
                    // The same location is passed as both of the first two arguments.
                    responseProvider.requestFromNetwork(
                        navigationAction.location,
                        navigationAction.location,
                        NavigationState.beginNavigating,
                        navigationAction.includeAttempted
                    )
                }
                Forced -> {
                    if (tuple != null) {
                        // Forced loads the stored response at once, with false as the flag, while
                        // the ResponseIdHolder branch passes true.
                        responseProvider.retrieveDirectlyFromDatabase(tuple.navigationresponseid, false)
                    } else {
                        log.warn("Received a null nav data tuple a local response: ${result.type}")
                    }
                }
                Optional -> {
                    if (tuple != null) {
                        // Optional does not load anything here: it hands the stored response id
                        // and the original action to receivers.
                        eventDispatcher.onOfferLocalRoute(
                            tuple.navigationresponseid,
                            navigationAction
                        )
                    } else {
                        log.warn("Received a null nav data tuple a local response: ${result.type}")
                    }
                }
            }
        } else if (navigationAction is ResponseIdHolder) {
            responseProvider.retrieveDirectlyFromDatabase(navigationAction.responseId, true)
        } else if (navigationAction is StartNavigationAction) {
            eventDispatcher.onLoading(responseProvider.countMeters(navigationAction.includeAttempted))
            responseProvider.requestFromNetwork(
                navigationAction.location,
                navigationAction.location,
                NavigationState.beginNavigating,
                navigationAction.includeAttempted
            )
        } else if (navigationAction is SimpleOwnerHolder) {
            // Stop navigation request

            val lastLegIndex = serviceConnection.lastReceivedLegIndex;
            // Both indices are read before the service is stopped, so the saved exit point uses
            // the values last received during the session.
            val lastStepIndex = serviceConnection.lastReceivedStepIndex;

            log.info("Received cancel navigation action request")
            // Remove the dock navigation view listener...
            eventDispatcher.removeDockedListener()
            // Remove the top level state observer
            navigationAction.owner?.let { lifecycleOwner ->
                stateLiveData.removeObservers(lifecycleOwner)
            }
            // Onto a map callback allowing it to update it's location
            defaultCameraHandover.registerLocationUpdates()
            serviceConnection.stopNavigatingRoute()

            // Update the last response in the database
            val lastNavigationResponse = stateLiveData.value
            // The exit point is saved only when a current location and an earlier state both
            // exist; otherwise nothing is recorded.
            val lastLocation = ReaderLocationManager.location

            if (lastLocation != null && lastNavigationResponse != null) {
                responseProvider.exitingNavigationAtPoint(
                    lastLocation,
                    lastNavigationResponse,
                    NavPointer(lastLegIndex, lastStepIndex)
                )
            }

            // Clearing the value makes isRunning return false; setValue has to be called on the
            // main thread.
            stateLiveData.value = null
            // TODO: Clear the dock navigation ViewHolder
        }
    }

    /**
     * The flag is passed unchanged to the service connection's ensureMuted.
     */
    override fun setVoiceDirectionsOn(muted: Boolean) {
        serviceConnection.ensureMuted(muted)
    }
}

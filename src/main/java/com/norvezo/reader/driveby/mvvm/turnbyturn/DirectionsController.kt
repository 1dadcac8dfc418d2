/*
 * Runs a turn-by-turn session. requestAction decides whether to reuse a stored route, offer one to
 * the user or ask the network, and the provider reports back through onNavigationDataResponse.
 * Each result is posted to sessionState, which eventDispatcher observes for every registered
 * lifecycle owner. A successful result moves the camera from the default location listener to the
 * navigation service, and closing reverses that and clears the state.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.driveby.mvvm.MapBoxViewModel.LocationRegistration
import com.norvezo.reader.driveby.mvvm.turnbyturn.NavResponseProvider.MatchType
import com.norvezo.reader.driveby.ui.turnbyturn.BackgroundNavigation

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * useGraphhopper and disabled are only forwarded to the response provider.
 */
class DirectionsController(useGraphhopper: Boolean = false, disabled:Boolean = false, private val defaultCameraHandover: LocationRegistration) :
    BackgroundNavigation {
    /**
     * Null means no session. Closing resets it to null, and any posted response, failed or not,
     * makes it non-null.
     */
    private val sessionState = MutableLiveData<TurnByTurnSessionState>()
    private val eventDispatcher = NavEventDispatcher()
    /**
     * The provider is given onNavigationDataResponse, bound to this controller, wrapped in a
     * NavStateListener.
     */
    private val responseProvider =
        NavResponseProvider(
            Route.getInstance().navigationResponseDao,
            useGraphhopper,
            disabled,
            NavStateListener(::onNavigationDataResponse)
        )
    private val navigator = NavigationServiceConnection()

    /**
     * Responses arrive through postValue, so this can still read false for a moment after a
     * response is handled.
     */
    fun isRunning() = sessionState.value != null

    fun onDestroy() {
        navigator.onDestroy()
        eventDispatcher.removeDockedListener()
        defaultCameraHandover.unregisterDefaultListener()
    }

    /**
     * Property initializers and init blocks run in source order, so this block must stay below the
     * navigator declaration or navigator would still be null here.
     */
    init {
        navigator.registerEventDispatcher(eventDispatcher)
    }

    private fun onNavigationDataResponse(state: TurnByTurnSessionState) {

        val route = state.retrieveDirectionsRoute()
        when {
            // An error state starts no route and keeps the default camera listener, but it is
            // still posted below so observers can show the failure.
            !state.isErrorResponse() -> {
                defaultCameraHandover.unregisterDefaultListener()
                navigator.startNavigatingRoute(route, state)
                setVoiceDirectionsOn(ReaderConfig.isNavigationMuted())
            }
            else -> {
                // Stay in the current state
            }
        }
        sessionState.postValue(state)
    }

    override fun registerNavigationEventReceiver(
        lifecycleowner: LifecycleOwner,
        eventReceiver: NavigationEventReceiver
    ) {
        log.info(
            "Registering session state listener in directions controller: ${lifecycleowner.lifecycle.currentState}"
        )

        // LiveData delivers only while the owner is at least STARTED. Adding the same dispatcher
        // under a second, different owner throws IllegalArgumentException.
        sessionState.observe(lifecycleowner, eventDispatcher)

        log.info("Registering event receiver")
        eventDispatcher.register(eventReceiver, lifecycleowner)
    }

    override fun requestAction(navigationAction: NavigationAction) {
        when (navigationAction) {
            is OpenNavigationAction -> {
                val map = Route.getUnfilteredRouteItems()
                val probeRequest = responseProvider.probeForSuitableResponse(map, navigationAction.includeAttempted)

                val tup = probeRequest.tuple
                when (probeRequest.type) {

                    // No local map nav data - ask server for data
                    MatchType.None -> {
                        eventDispatcher.onLoading(responseProvider.countMeters(navigationAction.includeAttempted))
                        responseProvider.requestFromNetwork(navigationAction.location, navigationAction.location, NavigationState.beginNavigating, navigationAction.includeAttempted)
                    }
                    // Forced local map nav data
                    MatchType.Forced -> {
                        if (tup != null) {
                            // A forced match loads at once with false as the second argument,
                            // where an accepted offer passes true.
                            responseProvider.retrieveDirectlyFromDatabase(tup.navigationresponseid,  false)
                        } else {
                            log.warn("Received a null nav data tuple a local response: " + probeRequest.type)
                        }
                    }
                    // Optional local map nav data
                    MatchType.Optional -> {
                        if (tup != null) {
                            // An optional match only asks the user; if they accept, a
                            // ReuseRouteAction loads it with userWasOffered true.
                            eventDispatcher.onOfferLocalRoute(tup.navigationresponseid, navigationAction)
                        } else {
                            log.warn("Received a null nav data tuple a local response: "+ probeRequest.type)
                        }
                    }
                }
            }
            is ReuseRouteAction -> {
                responseProvider.retrieveDirectlyFromDatabase(navigationAction.responseId, true)
            }
            is RefreshNavigationAction -> {
                // A refresh skips the local probe and always asks the network.
                eventDispatcher.onLoading(responseProvider.countMeters(navigationAction.includeAttempted))
                responseProvider.requestFromNetwork(navigationAction.location, navigationAction.location, NavigationState.beginNavigating, navigationAction.includeAttempted)
            }
            is CloseNavigationAction -> {
                // These are read before the route is stopped, so they describe the last position
                // reached in the session being closed.
                val legIndex = navigator.lastReceivedLegIndex
                val stepIndex = navigator.lastReceivedStepIndex
                log.info("Received cancel navigation action request")

                eventDispatcher.removeDockedListener()
                // Only the given owner's observers are removed, and with no owner they all stay
                // attached.
                navigationAction.owner?.apply { sessionState.removeObservers(this) }
                defaultCameraHandover.registerLocationUpdates()
                navigator.stopNavigatingRoute()

                val state = sessionState.value
                val posModel = ReaderLocationManager.getLocation()
                // The exit point is reported only when both a current state and a device location
                // exist.
                if (posModel != null && state != null) {
                    responseProvider.exitingNavigationAtPoint(posModel, state, RouteNavPointer(legIndex, stepIndex))
                }

                // Unlike postValue, setValue takes effect at once, so isRunning is false as soon
                // as this returns. LiveData requires this call on the main thread.
                sessionState.value = null
            }
        }
    }

    fun onReadEvent() = eventDispatcher.onReadEvent()

    fun recentreMap() = eventDispatcher.onRecentreMap()

    override fun setVoiceDirectionsOn(isOn: Boolean) =
        navigator.ensureMuted(isOn)

    companion object {
        @JvmStatic
        val log: Logger = LoggerFactory.getLogger(DirectionsController::class.java)
    }
}

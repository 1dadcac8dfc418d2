/*
 * Coordinates a turn-by-turn session between UI actions, stored or fetched route responses and the
 * navigation service. requestAction turns UI actions into lookups in NavResponseProvider, which
 * reports session states to onNavigationDataResponse. Successful states start RouteNavigator, and
 * every state that arrives there is posted to liveSession. NavEventDispatcher observes liveSession
 * and receives service progress, relaying both to registered receivers. Closing removes listeners,
 * returns the camera to default location updates, stops the service and records where navigation
 * ended, then clears the session.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.driveby.mvvm.MapBoxViewModel
import com.norvezo.reader.driveby.ui.turnbyturn.BackgroundNavigation
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TurnByTurnDirectionsController(
    useExternalApi: Boolean = false,
    forceNetworkRequest: Boolean = false,
    private val defaultCameraHandover: MapBoxViewModel.LocationRegistrar) : BackgroundNavigation {

    // The high level state hand over from other managers
    private val liveSession: MutableLiveData<TurnByTurnSessionState> = MutableLiveData()

    /**
     * Serves as the liveSession observer and as the progress listener for RouteNavigator. It also
     * receives the loading, offer and recentre events.
     */
    private val navigationEventDispatcher: NavEventDispatcher = NavEventDispatcher()
    /**
     * The provider reports session states through the onNavigationDataResponse callback passed
     * here.
     */
    private val responseProvider: NavResponseProvider
        = NavResponseProvider(Route.getInstance().navigationResponseDao, useExternalApi, forceNetworkRequest, ::onNavigationDataResponse)
    /**
     * Registering at construction means progress forwarding is in place before the first route
     * starts.
     */
    private val routeNavigator: RouteNavigator = RouteNavigator().apply {
        registerEventDispatcher(navigationEventDispatcher)
    }

    /**
     * The dispatcher observes only while the owner's lifecycle is active. closeNavigation later
     * removes it using that same owner.
     */
    override fun registerNavigationEventReceiver(lifecycleowner: LifecycleOwner, eventReceiver: NavigationEventReceiver) {
        log.info("Registering session state listener in directions controller: ${lifecycleowner.lifecycle.currentState}")
        liveSession.observe(lifecycleowner, navigationEventDispatcher)
        log.info("Registering event receiver")
        navigationEventDispatcher.register(eventReceiver, lifecycleowner)
    }

    /**
     * Error states skip starting navigation but are still posted, so receivers see the error and
     * isRunning becomes true. postValue applies the value later on the main thread.
     */
    private fun onNavigationDataResponse(newState: TurnByTurnSessionState) {
        val route = newState.retrieveDirectionsRoute()
        if (!newState.isErrorResponse()) {
            // Set up map
            defaultCameraHandover.unregisterDefaultListener()
            routeNavigator.startNavigatingRoute(route, newState)

            // Reapplies the saved mute choice to any service RouteNavigator already holds. A newly
            // bound service has not connected yet at this point.
            routeNavigator.ensureMuted(ReaderConfig.isNavigationMuted)
        }
        // Announce to the UI
        liveSession.postValue(newState)
    }

    override fun requestAction(navigationAction: NavigationAction) {
        if (navigationAction is OpenNavigationAction) {
            // Looks for a stored response matching the unfiltered route items. The match type
            // decides whether to fetch, load or offer it.
            val responseBlob = responseProvider.probeForSuitableResponse(Route.getUnfilteredRouteItems(), navigationAction.includeAttempted)

            val tuple = responseBlob.tuple
            val matchType = responseBlob.type
            when(matchType) {
                NavResponseProvider.MatchType.None -> {
                    // Receivers are told a fetch is starting before the network request begins.
                    sendLoading(navigationAction.includeAttempted)
                    responseProvider
                        .requestFromNetwork(navigationAction.location, navigationAction.location, NavigationState.beginNavigating, navigationAction.includeAttempted)
                }
                NavResponseProvider.MatchType.Forced -> {
                    if (tuple != null) {
                        responseProvider.retrieveDirectlyFromDatabase(tuple.navigationresponseid, false)
                    } else {
                        // A match without a tuple is only logged, so the action ends with no
                        // loading, offer or new state.
                        handleBrokenDataRef(responseBlob)
                    }
                }
                NavResponseProvider.MatchType.Optional -> {
                    if (tuple != null) {
                        // The stored response is only offered through the dispatcher; nothing is
                        // loaded here.
                        navigationEventDispatcher
                            .onOfferLocalRoute(responseBlob.tuple.navigationresponseid, navigationAction)
                    } else {
                        handleBrokenDataRef(responseBlob)
                    }
                }
            }
        }
        else if (navigationAction is ReuseRouteAction) {
            // Unlike the Forced case, this passes true as the second argument.
            responseProvider.retrieveDirectlyFromDatabase(navigationAction.responseId, true)
        }
        else if (navigationAction is NewRouteAction) {
            sendLoading(navigationAction.includeAttempted)
            responseProvider.requestFromNetwork(navigationAction.location, navigationAction.location, NavigationState.beginNavigating, navigationAction.includeAttempted)
        }
        else if (navigationAction is CloseNavigationAction) {
            // Passes the indices RouteNavigator saw last. These are the latest reported progress,
            // or the restored start position if no progress has arrived.
            closeNavigation(navigationAction,
                routeNavigator.lastReceivedLegIndex,
                routeNavigator.lastReceivedStepIndex)
        }
    }

    private fun sendLoading(includeAttempted: Boolean) {
        val entries = responseProvider.countMeters(includeAttempted)
        navigationEventDispatcher.onLoading(entries)
    }

    private fun handleBrokenDataRef(potentialLocalResponse: NavResponseProvider.MatchedLocalNavigationReference) {
        log.warn("Received a null nav data tuple a local response: ${potentialLocalResponse.type}")
    }

    private fun closeNavigation(cancelled: CloseNavigationAction, lastReceivedLegIndex: Int, lastReceivedStepIndex: Int) {
        log.info("Received cancel navigation action request")

        // Order matters: the session is read after teardown but before it is cleared at the end,
        // because the exit point needs it.
        navigationEventDispatcher.removeDockedListener()
        cancelled.owner?.let {
            liveSession.removeObservers(it)
        }
        defaultCameraHandover.registerLocationUpdates()
        routeNavigator.stopNavigatingRoute()

        val currentSession = liveSession.value
        val location = ReaderLocationManager.location

        // The exit point is recorded only when both a current location and a session exist.
        if (location != null && currentSession != null) {
            responseProvider.exitingNavigationAtPoint(location, currentSession,
                RouteNavPointer(lastReceivedLegIndex, lastReceivedStepIndex))
        }

        // Unlike postValue, setValue must run on the main thread and takes effect at once, so
        // isRunning returns false right after.
        liveSession.value = null
    }

    /**
     * Leaves liveSession as it is, so isRunning can still return true afterwards.
     */
    fun onDestroy() {
        routeNavigator.onDestroy()
        navigationEventDispatcher.removeDockedListener()
        defaultCameraHandover.unregisterDefaultListener()
    }

    fun recentreMap(): Boolean {
        return navigationEventDispatcher.onRecentreMap()
    }

    /**
     * True from the first posted state, error states included, until closeNavigation clears it.
     * Because postValue delivers later, a just-received state may not be visible yet.
     */
    fun isRunning(): Boolean {
        return liveSession.value != null
    }

    /**
     * muteSpeech passes unchanged to ensureMuted, which also saves it in ReaderConfig.
     */
    override fun setVoiceDirectionsOn(muteSpeech: Boolean) {
        routeNavigator.ensureMuted(muteSpeech)
    }

    fun onReadEvent() {
        navigationEventDispatcher.onReadEvent()
    }

    companion object {
        @JvmStatic
        val log: Logger = LoggerFactory.getLogger(TurnByTurnDirectionsController::class.java)
    }
}

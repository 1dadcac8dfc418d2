/*
 * Drives the turn-by-turn display. It takes navigation session states, trip progress and user
 * intentions from the background navigation service, and turns them into map layer renders, camera
 * moves, instruction panel changes and events for the registered listener. Construction registers
 * the presenter as receiver, builds the distance formatter, camera manager and base map state, and
 * appends two start/stop callbacks. onChanged handles each new session state,
 * onTurnByTurnIntention maps each user intention to a service action or config message, and
 * onProgress updates the panel and map for each location fix. Map work runs in main-thread
 * coroutines under coroutineJob, which onDestroy cancels after calling every start/stop callback
 * with false.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import android.content.Context
import android.location.Location
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.driveby.mvvm.turnbyturn.CloseNavigationAction
import com.norvezo.reader.driveby.mvvm.turnbyturn.OpenNavigationAction
import com.norvezo.reader.driveby.mvvm.turnbyturn.NavigationEventReceiver
import com.norvezo.reader.driveby.mvvm.turnbyturn.NavigationState
import com.norvezo.reader.driveby.mvvm.turnbyturn.RefreshNavigationAction
import com.norvezo.reader.driveby.mvvm.turnbyturn.ReuseRouteAction
import com.norvezo.reader.driveby.mvvm.turnbyturn.RouteNavPointer
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnGeometry
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnSessionState
import com.norvezo.reader.driveby.ui.turnbyturn.config.TBTConfig
import com.norvezo.reader.tbt.TrackingStatus
import com.norvezo.reader.tbt.TripState
import com.norvezo.reader.ui.views.NavigationInstructionPanel
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.DirectionsConfigMessage
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.MapInstructionMessage
import app.navigation.route.BannerText
import app.navigation.route.DirectionsRoute
import com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing.BaseMapState
import navigation.overlay.NavigationLayers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.maplibre.android.maps.MapView
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import org.slf4j.LoggerFactory
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Presents route guidance instructions for turn-by-turn navigation.
 */
class NavigationInstructionPresenter(
    val context: Context,
    val mapView: MapView,
    private val instructionPanel: NavigationInstructionPanel,
    val lifecycleowner: LifecycleOwner,
    private val backgroundNavigation: BackgroundNavigation,
    recenteringAdapter: RecenteringAdapter,
    private var navRunningStop: Array<(Boolean) -> Unit>,
    private val driveByFilterAdapter: FilterController
) : NavigationEventReceiver, NavigationPresenterContract, CoroutineScope {
    /**
     * Stays null until setStateUpdateListener is called, and every call on it uses a safe call, so
     * events that arrive before then are dropped.
     */
    private var stateListener: TbtStateListener? = null
    /**
     * Set by refreshMapStyle and read and cleared by the next onProgress coroutine, so a style
     * change forces one maneuver redraw even when the leg has not changed.
     */
    private var pendingStyleChange = false
    /**
     * Parent of every coroutine started through this scope; cancelling it in onDestroy stops
     * pending map and camera work.
     */
    private val coroutineJob = Job()
    /**
     * The recentering job from the latest onChanged state, or null before the first one.
     */
    private var recenterJob: Job? = null
    override val coroutineContext: CoroutineContext = Dispatchers.Main + coroutineJob

    private val renderer = NavigationLayers()
    private val cameraManager: CameraManager
    private val baseMapState: BaseMapState.State
    /**
     * Holds the last state whose navState was beginNavigating and is cleared on dismiss;
     * refreshMapStyle does nothing while it is null.
     */
    private val sessionState: AtomicReference<TurnByTurnSessionState?> = AtomicReference()
    /**
     * Leg and step pointer reset to 0,0 when navigation starts; onProgress passes it to
     * RouteNavPointer.updateFromRouteProgress, whose result is used as hasChangedLeg.
     */
    private var routeProgress = RouteNavPointer(0, 0)

    init {

        // Must run before the TBTConfig.INSTANCE reads below, which take the camera and map
        // configuration from it.
        TBTConfig.syncInstance()

        val ctx = ReaderApplication.getAppContext()
        val ui = lifecycleowner

        backgroundNavigation.registerNavigationEventReceiver(ui, this)

        val colorId = R.color.dark_blue
        instructionPanel.setBackgroundResource(colorId)
        // The non-null assertion throws if the application context is not yet available, so
        // construction fails instead of continuing with a null context.
        val language = DeviceLocaleUtils.inferDeviceLanguage(ctx!!)
        val unitType = DeviceLocaleUtils.getUnitTypeForDeviceLocale(ctx)
        instructionPanel.distanceFormatter =
                DistanceTimeFormatter(
                        ctx,
                        language,
                        unitType,
                        5
                )

        // The camera takes its settings from the shared map instructions config and runs its work
        // in the lifecycle owner's scope, not in this presenter's scope.
        cameraManager =
                CameraManager(
                        mapView,
                        backgroundNavigation,
                        recenteringAdapter,
                        TBTConfig.INSTANCE.mapInstructionsConfig.mapCameraConfiguration,
                        ui.lifecycleScope
                )
        val config = TBTConfig.INSTANCE.mapInstructionsConfig
        baseMapState = BaseMapState.State(context, mapView, config)

        // Initial render that configures the map icons with the configured meter icon opacity,
        // before any route is drawn.
        renderer.render(
                BaseMapState.ConfigureMapIcons(
                        baseMapState.context,
                        baseMapState.view,
                        baseMapState.mapConfig,
                        MapInstructionMessage.forMeterIconOpacity(
                                baseMapState.mapConfig.meterIconOpacity
                        )
                ) as BaseMapState
        )


        // Array plus returns a new array, so the property is reassigned and the array passed in by
        // the caller keeps only its original callbacks. These callbacks get true when a state
        // begins navigating and false on dismiss or destroy.
        navRunningStop += driveByFilterAdapter::onStarted
        // Cancels the current recentering job when navigation stops, so the camera stops following
        // after dismiss or destroy.
        navRunningStop += { shouldStart: Boolean ->
            if (!shouldStart) {
                recenterJob?.cancel()
            }
        }
    }

    /**
     * Any Throwable from building or showing the toast is swallowed, so a toast failure never
     * interrupts a navigation callback.
     */
    private fun showToast(toastMessage: String) {
        try {
            Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).also { toast ->
                toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
                toast.show()
            }
        } catch (e: Throwable) {
            //ignore this.
        }
    }

    override fun onBackgroundReroute() {
        val toastMessage = "Requested a new route"
        showToast(toastMessage)
    }

    override fun onRouteProgressUpdated() {
        val toastMessage = ResourceUtils.getString(R.string.route_progress_updated_popup)
        showToast(toastMessage)
    }

    /**
     * Checks run in order: a cancelled state and an error response each return early, and only
     * other states reach the coroutine that draws the route.
     */
    override fun onChanged(value: TurnByTurnSessionState) {
        // A cancelled navigation resets the listener, and nothing is drawn.
        if (value.navState == NavigationState.cancelledNavigation) {
            stateListener?.renderState(TbtEvent.Reset())
            log.info("Cancelling navigation")
            return
        }

        // A client-side error counts as internal, and a server error counts as network only when
        // it is not also client-side. For example, server error true and client error false gives
        // Internal = false, Network = true. Either way the listener gets NetworkFailed and then
        // Reset.
        if (value.isErrorResponse()) {
            val isInternalError = value.isResponseClientSideError()
            val isNetworkError = value.isResponseServerError() && !isInternalError
            log.error(
                "Received error when getting navigation instructions. Internal = $isInternalError Network: $isNetworkError, Exception = ${value.exception}"
            )
            stateListener?.renderState(
                TbtEvent.NetworkFailed(
                    isNetworkError,
                    value.responseCode,
                    value.responseMessage,
                    value.exception
                )
            )
            stateListener?.renderState(TbtEvent.Reset())
            return
        }

        launch {
            // Only a state that begins navigating fires the start callbacks with true and is kept
            // for later style refreshes; other states are drawn but not stored.
            if (value.navState == NavigationState.beginNavigating) {
                for (stopFn in this@NavigationInstructionPresenter.navRunningStop) {
                    stopFn(true)
                }
                sessionState.set(value)
            }
            // The route layers are drawn from the state before the camera refreshes against them.
            renderer.render(baseMapState.toRefresh(value))
            cameraManager.refresh()

            stateListener?.renderState(
                    TbtEvent.ModeChanged(
                            panelExpanded = ReaderConfig.isInstructionPanelExpanded,
                            voiceMuted = ReaderConfig.isNavigationMuted,
                            autoRecenteringEnabled =
                                    TBTConfig.INSTANCE.mapInstructionsConfig
                                            .mapCameraConfiguration
                                            .autoCenteringEnabled,
                            tbtEtaMode =
                                    TbtEtaMode.fromTag(ReaderConfig.navEtaDisplayType)
                    )
            )

            // Child coroutine that reopens the panel only when the saved preference says it was
            // expanded, and records its visibility in the filter state.
            launch {
                if (ReaderConfig.isInstructionPanelExpanded) {
                    instructionPanel.showPanel()
                    driveByFilterAdapter.mapBoxViewModel.filteredMetersState.instructionPanelVisible = true
                }
            }

            // Cancelling before activating a new job means the jobs started by earlier states do
            // not keep running.
            recenterJob?.cancel()
            val job = cameraManager.activateRecentering(lifecycleowner.lifecycleScope)
            // Each state update replaces the previous recentering job. Calling the callbacks
            // with false on dismiss or destroy cancels the current recentering job, and
            // true leaves it running.
            recenterJob = job
        }
    }

    override fun onTurnByTurnIntention(userIntention: TbtState) {
        when (userIntention) {
            is TbtState.AttemptFilter -> {
                log.info("Received start navigation intention")
                // Resets the leg pointer so leg-change detection starts from the first leg of the
                // new route.
                routeProgress = RouteNavPointer(0, 0)

                val stopFilter = userIntention.includeAttempted
                val lastKnownLocation = ReaderLocationManager.getLastLocation()
                // A request is sent only when a last location exists and passes the accuracy
                // check. Otherwise the listener gets NetworkFailed with code -1 and the bad GPS
                // message, and nothing is requested.
                if (lastKnownLocation != null &&
                                TurnByTurnGeometry.locationAccurateForNavRequest(
                                        lastKnownLocation,
                                        log
                                )
                ) {
                    // GeoJSON points take longitude first and then latitude.
                    val centre = Point.fromLngLat(lastKnownLocation.longitude, lastKnownLocation.latitude)
                    // Registers this receiver again before the open request, so the states that
                    // follow reach this presenter.
                    backgroundNavigation.registerNavigationEventReceiver(lifecycleowner, this)
                    backgroundNavigation.requestAction(
                            OpenNavigationAction(
                                    stopFilter,
                                    centre,
                                    lifecycleowner
                            )
                    )
                } else {
                    log.warn(
                        "Location was not accurate enough to make a turn by turn request: $lastKnownLocation"
                    )
                    stateListener?.renderState(
                        TbtEvent.NetworkFailed(false, -1, context.getString(R.string.bad_gps_message), null)
                    )
                }
            }
            is TbtState.Dismissed -> {
                log.info("Received cancel intention")
                // Teardown order: close the session, hide the panel, remove all route layers,
                // invalidate the camera, reset the listener, and call the callbacks with false,
                // which cancels recentering. Clearing sessionState last makes later
                // refreshMapStyle calls do nothing.
                backgroundNavigation.requestAction(CloseNavigationAction(lifecycleowner))
                instructionPanel.hidePanel()
                driveByFilterAdapter.mapBoxViewModel.filteredMetersState.instructionPanelVisible = false
                renderer.render(baseMapState.toRemoveEverything())
                cameraManager.invalidate()

                stateListener?.renderState(TbtEvent.Reset())
                navRunningStop.forEach { it(false) }
                sessionState.set(null)
            }
            is TbtState.Waypoint -> {
                backgroundNavigation.requestAction(
                    ReuseRouteAction(userIntention.id, lifecycleowner)
                )
            }
            is TbtState.Route2 -> {
                // The listener gets a count of -1 before the refresh request is sent.
                stateListener?.renderState(TbtEvent.CountUpdated(-1))
                backgroundNavigation.requestAction(
                        RefreshNavigationAction(
                                stopFilter = userIntention.includeAttempted,
                                from = userIntention.location,
                                ui = lifecycleowner
                        )
                )
            }
            is TbtState.MuteSpeech -> {
                log.info("Received change navigation options intention")

                // The muteSpeech value is passed to setVoiceDirectionsOn exactly as received.
                backgroundNavigation.setVoiceDirectionsOn(userIntention.muteSpeech)
            }
            is TbtState.Enabled -> {
                log.info("Received change auto recentering intention")
                TBTConfig.INSTANCE.mapInstructionsConfig.sendConfiguration(
                        MapInstructionMessage.forCameraAutoRecenteringEnabled(
                                enabled = userIntention.enabled
                        )
                )
            }
            is TbtState.Panel -> {
                // Saves the preference that onChanged reads to decide whether to reopen the panel
                // on the next state.
                ReaderConfig.isInstructionPanelExpanded = userIntention.open
                instructionPanel.visibility = if (userIntention.open) View.VISIBLE else View.GONE
                driveByFilterAdapter.mapBoxViewModel.filteredMetersState.instructionPanelVisible = userIntention.open
            }
            is TbtState.Display2 -> {
                // Saved here and read by the next onChanged, which turns it into a TbtEtaMode for
                // the ModeChanged event.
                ReaderConfig.navEtaDisplayType = userIntention.displayType
            }
            is TbtState.Message2.CancelMessage -> {
                // Map instruction messages update the shared config and are then redrawn as route
                // line configuration.
                val message = MapInstructionMessage.fromMessage(userIntention.message)
                log.debug(
                        "Received map instruction message. Type: ${message.identifier}, Value: ${message.value}"
                )
                TBTConfig.INSTANCE.mapInstructionsConfig.sendConfiguration(message)
                renderer.render(
                        BaseMapState.ConfigureRouteLine(
                                baseMapState.context,
                                baseMapState.view,
                                baseMapState.mapConfig,
                                message
                        ) as BaseMapState
                )
            }
            is TbtState.Message2.TimedMessage -> {
                // Directions config messages only update the directions config; nothing is
                // redrawn.
                val message = DirectionsConfigMessage.fromMessage(userIntention.message)
                log.debug(
                        "Received directions config message. Type: ${message.identifier}, Value: ${message.value}"
                )
                TBTConfig.INSTANCE.directionsConfig.sendConfiguration(message)
            }
            is TbtState.Message2.AlertMessage -> {
                // Same config path as the route line branch, but redrawn as map icon
                // configuration.
                val message = MapInstructionMessage.fromMessage(userIntention.message)
                log.debug(
                        "Received map icons message. Type: ${message.identifier}, Value: ${message.value}"
                )
                TBTConfig.INSTANCE.mapInstructionsConfig.sendConfiguration(message)
                renderer.render(
                        BaseMapState.ConfigureMapIcons(
                                baseMapState.context,
                                baseMapState.view,
                                baseMapState.mapConfig,
                                message
                        ) as BaseMapState
                )
            }
            else -> {
                log.warn(
                    "Received user intention that is not used by class: $userIntention. No action taken"
                )
            }
        }
    }

    /**
     * Progress updates without a location are ignored entirely.
     */
    override fun onProgress(location: Location?, trackedState: TripState) {
        location ?: return

        val currentProgress = trackedState.tripProgress
        when (trackedState.state) {
            TrackingStatus.ProgressUpdated -> {
                showToast("Route progress updated")
            }
            else -> {}
        }
        // With no trip progress, or while the trip is seeking its way back on route, the panel
        // loses its maneuver content and shows its calculating view, and the camera is not moved.
        if (currentProgress == null || trackedState.state == TrackingStatus.OffRouteSeeking) {
            instructionPanel.hidePanelContent()
            instructionPanel.updateSubManeuverImageAndText(null)
            instructionPanel.displayCalc()
            return
        }

        launch { cameraManager.update(location, currentProgress) }

        val currentStep = currentProgress.currentLegStep()

        // Both may be moved forward by the look-ahead below: the step whose banner is shown, and
        // the distance shown to it.
        var currentStepToUse = currentStep
        var distance = currentProgress.stepDistanceRemaining
        // Tracker that starts at the current leg and step. The look-ahead advances this same
        // object, and the update and maneuver renders below use it where it stopped.
        val travers =
                RouteProgressTracker(
                        currentProgress.legIndex,
                        currentProgress.stepIndex,
                        currentProgress.directionsRoute
                )

        // Near the end of the leg, look ahead up to five steps for one that carries banner instructions.
        if (travers.currentStepIndex >=
                        currentProgress.currentLeg().steps.size.minus(3).coerceAtLeast(minimumValue = 0)
        ) {
            // The look-ahead starts when the current step index is at or past the leg's step count
            // minus three, floored at zero. With 10 steps it starts at index 7; with 2 steps it
            // starts at every index.
            if (currentStep != null && currentStep.bannerInstructions.isEmpty()) {
                var nextSteps = 0
                while (travers.next() != null) {
                    // A missing step is skipped without adding distance or counting toward the
                    // limit.
                    val step = travers.currentStep() ?: continue
                    // The full length of each visited step is added, including the chosen one. For
                    // example, 40 m left on the current step plus a 100 m next step that has a
                    // banner gives 140 m.
                    distance += step.distance

                    nextSteps++

                    if (nextSteps > 4 || step.bannerInstructions.isNotEmpty()) {
                        currentStepToUse = step
                        break
                    }
                }
            }
        }

        launch {
            val duration = currentProgress.durationRemaining()
            val distanceRemaining = currentProgress.distanceRemaining()
            val distanceTravelled = currentProgress.distanceTravelled()
            stateListener?.renderProgress(
                distanceRemaining = distanceRemaining,
                durationRemaining = duration
            )

            // Called inside the coroutine, so the leg pointer is updated only when this coroutine
            // runs.
            val hasChangedLeg = RouteNavPointer.updateFromRouteProgress(routeProgress, currentProgress)

            val updateData = genMessageForUpdate(
                    this@NavigationInstructionPresenter,
                    currentProgress.directionsRoute,
                    travers,
                    currentProgress.totalDistanceOfTrip(),
                    currentProgress.stepDistanceTravelled(),
                    location,
                    distanceTravelled
            )
            renderer.render(updateData)
            // Hides the calculating view that the no-progress branch may have shown.
            instructionPanel.hideCalc()

            // Read-and-clear, so one style change triggers at most one forced maneuver redraw.
            val isStyleChange = pendingStyleChange
            pendingStyleChange = false
            // Banner text and the maneuver layer are refreshed only on a style change, a leg
            // change or a ProgressUpdated status; other fixes update only progress and distance.
            if (isStyleChange || hasChangedLeg || trackedState.state == TrackingStatus.ProgressUpdated) {
                val mainManeuver =
                        currentStepToUse
                                ?.bannerInstructions
                                ?.firstOrNull()
                mainManeuver?.primary?.let { primary ->
                    if (primary != BannerText.EMPTY) {
                        instructionPanel.updatePrimaryManeuverImage(
                                primary.type,
                                primary.modifier,
                                primary.degrees,
                                primary.drivingSide
                        )
                        instructionPanel.updateMainTextInstructions(primary, mainManeuver.secondary)
                        instructionPanel.updateSubManeuverImageAndText(mainManeuver.sub)
                        instructionPanel.showPanelContent()
                    } else {
                        instructionPanel.hidePanelContent()
                        instructionPanel.updateSubManeuverImageAndText(null)
                    }
                }
                        ?: run {
                            // No banner on the chosen step, or no primary text on it, clears the
                            // panel content and the sub-maneuver.
                            instructionPanel.hidePanelContent()
                            instructionPanel.updateSubManeuverImageAndText(null)
                        }

                renderer.render(
                        BaseMapState.UpdateManeuver(
                                updateData.context,
                                updateData.view,
                                updateData.mapConfig,
                                travers
                        )
                )
            }
        }

        // Runs synchronously, so the distance label can update before the launched coroutine
        // renders progress.
        instructionPanel.updateDistanceWith(
                currentProgress,
                distance
        )
    }

    override fun onLoading(itemsLeft: Int) {
        stateListener?.renderState(TbtEvent.CountUpdated(itemsLeft))
    }

    override fun onReadEvent() {
        stateListener?.readEventOccured()
    }

    /**
     * The listener gets an Arrived event with the read event id and the location and
     * includeAttempted flag from the offered open action.
     */
    override fun onOfferLocalRoute(readEventId: Int, action: OpenNavigationAction) {
            stateListener?.renderState(TbtEvent.Arrived(
                id = readEventId,
                location = action.location,
                includeAttempted = action.includeAttempted
            ))
    }

    override fun onRecentreMap(): Boolean {
        log.info("User clicked recentre map")
        // Returns true at once; the camera reset happens later on the main dispatcher.
        launch { cameraManager.resetCameraPosition() }
        return true
    }

    fun refreshMapStyle() {
        val value = sessionState.get() ?: return

        // Refreshes the camera, redraws the stored state, then flags the next progress update to
        // redraw the maneuver banner.
        launch {
            cameraManager.refresh()
            renderer.render(baseMapState.toRefresh(value))
            pendingStyleChange = true
        }
    }

    fun onDestroy() {
        log.info("On destroy called in nav map")
        cameraManager.destroy()

        instructionPanel.hidePanel()
        driveByFilterAdapter.mapBoxViewModel.filteredMetersState.instructionPanelVisible = false

        // Calls every callback with false, which cancels the recentering job before the scope is
        // torn down.
        for (fn in navRunningStop) fn(false)

        // Cancels coroutines that have not finished, and later launch calls on this presenter do
        // not run.
        coroutineJob.cancel()
    }

    fun setStateUpdateListener(listener: TbtStateListener) {
        stateListener = listener
    }

    companion object {
        private val log = LoggerFactory.getLogger(NavigationInstructionPresenter::class.java)
        /**
         * Builds the progress render state from the presenter's view and config. The route
         * geometry is decoded as an encoded polyline at precision 6, one millionth of a degree, so
         * the geometry string must use that precision.
         */
        fun genMessageForUpdate(
                presenter: NavigationInstructionPresenter,
                directionsRoute: DirectionsRoute,
                traversal: RouteProgressTracker,
                totalDistance: Double,
                metersTravelledOnStep: Double,
                location: Location,
                metersTravelled: Double
        ): BaseMapState {
            return BaseMapState.UpdateProgress(
                    presenter.context,
                    presenter.mapView,
                    presenter.baseMapState.mapConfig,
                    polyline = LineString.fromPolyline(directionsRoute.geometry, 6),
                    traversal,
                    location,
                    metersTravelled,
                    totalDistance,
                    metersTravelledOnStep
                    )
        }
    }
}

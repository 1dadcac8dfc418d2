package com.norvezo.reader.tbt

import android.location.Location
import app.navigation.route.DirectionsRoute
import com.norvezo.reader.driveby.ui.turnbyturn.RouteProgressTracker

/**
 * Follows one directions route fix by fix for NavigationProcessor: keeps the leg and step the user
 * is on (re-matched through [routeMatcher] when off route), measures the metres left on that step
 * and moves to the next step once its maneuver is reached. Called from the processor's single
 * thread only.
 */
class TrackingStateMachine(
    private val directionsRoute: DirectionsRoute,
    private val routeMatcher: RouteMatcher,
    initialLegIndex: Int,
    initialStepIndex: Int,
) {
    private val tracker = RouteProgressTracker(initialLegIndex, initialStepIndex, directionsRoute)

    /**
     * Matches the fix to the route without the off-route check first, as for a fix known before
     * tracking started; the position stays where it was when no step fits.
     */
    fun forceTrackingUpdate(location: Location): TripState {
        routeMatcher.attemptMatchToRoute(location, tracker.currentLegIndex, tracker.currentStepIndex, directionsRoute)
            ?.let { tracker.reset(it.legIndex, it.stepIndex) }
        return TripState.from(TrackingStatus.Tracking, progressAt(location))
    }

    /**
     * Off route and no step fits: OffRouteSeeking without progress. Matched again: Tracking on the
     * matched step. On the route: OnTrack, or ReadyToAdvance when the fix is within the maneuver
     * zone and heads the way the next step goes; the progress then still describes the finished
     * step and the next fix is tracked on the following one.
     */
    fun update(location: Location): TripState {
        if (routeMatcher.isCurrentlyOffRoute(location, tracker.currentLegIndex, tracker.currentStepIndex, directionsRoute)) {
            val match = routeMatcher.attemptMatchToRoute(location, tracker.currentLegIndex, tracker.currentStepIndex, directionsRoute)
                ?: return TripState.from(TrackingStatus.OffRouteSeeking, null)
            tracker.reset(match.legIndex, match.stepIndex)
            return TripState.from(TrackingStatus.Tracking, progressAt(location))
        }
        val progress = progressAt(location)
        val maneuverReached = progress.stepDistanceRemaining <= MANEUVER_ZONE_RADIUS &&
            RouteGeometry.checkBearingForStepCompletion(
                location, progress, progress.stepDistanceRemaining, MANEUVER_BEARING_TOLERANCE
            )
        if (maneuverReached) {
            tracker.next()
            return TripState.from(TrackingStatus.ReadyToAdvance, progress)
        }
        return TripState.from(TrackingStatus.OnTrack, progress)
    }

    private fun progressAt(location: Location): TripProgress {
        val legIndex = tracker.currentLegIndex
        val stepIndex = tracker.currentStepIndex
        val geometry = tracker.currentStep()?.geometry
        val snapped = geometry?.let { RouteGeometry.nearestPointOnLine(location.longitude, location.latitude, it) }
        val remaining = if (snapped == null) 0.0
            else RouteGeometry.stepDistanceRemaining(snapped, legIndex, stepIndex, directionsRoute)
        return TripProgress(directionsRoute, legIndex, stepIndex, remaining)
    }

    companion object {
        /** Metres before a maneuver within which the step may complete. */
        const val MANEUVER_ZONE_RADIUS = 40.0

        /** Degrees the heading may differ from the bearing after a turn for the turn to count as taken. */
        const val MANEUVER_BEARING_TOLERANCE = 30.0
    }
}

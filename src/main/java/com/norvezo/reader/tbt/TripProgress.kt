package com.norvezo.reader.tbt

import app.navigation.route.DirectionsRoute
import app.navigation.route.LegStep
import app.navigation.route.RouteLeg
import com.norvezo.reader.driveby.ui.turnbyturn.RouteProgressTracker

/**
 * Where a trip stands on its route: the current leg and step and the metres left on that step.
 * Steps are looked up on [directionsRoute] in route order, the next step of a leg's last step
 * being the first step of the following leg.
 */
class TripProgress(
    val directionsRoute: DirectionsRoute,
    val legIndex: Int,
    val stepIndex: Int,
    val stepDistanceRemaining: Double
) {
    fun currentLegStep(): LegStep? =
        RouteProgressTracker(legIndex, stepIndex, directionsRoute).currentStep()

    fun nextStep(): LegStep? =
        RouteProgressTracker(legIndex, stepIndex, directionsRoute).peekNext()

    fun currentLeg(): RouteLeg = directionsRoute.legs[legIndex]

    /** Metres left: the rest of this step, the later steps of this leg and the later legs. */
    fun distanceRemaining(): Double {
        val laterSteps = currentLeg().steps.drop(stepIndex + 1).sumOf { it.distance }
        return RouteGeometry.routeDistanceRemaining(stepDistanceRemaining + laterSteps, legIndex, directionsRoute)
    }

    fun totalDistanceOfTrip(): Double = directionsRoute.distance

    fun distanceTravelled(): Double = (totalDistanceOfTrip() - distanceRemaining()).coerceAtLeast(0.0)

    fun stepDistanceTravelled(): Double =
        ((currentLegStep()?.distance ?: 0.0) - stepDistanceRemaining).coerceAtLeast(0.0)

    /** Seconds left, at the route's average speed over the remaining distance. */
    fun durationRemaining(): Double =
        if (directionsRoute.distance > 0.0) directionsRoute.duration * distanceRemaining() / directionsRoute.distance else 0.0
}

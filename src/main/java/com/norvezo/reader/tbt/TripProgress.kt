package com.norvezo.reader.tbt

import app.navigation.route.DirectionsRoute
import app.navigation.route.LegStep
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
}

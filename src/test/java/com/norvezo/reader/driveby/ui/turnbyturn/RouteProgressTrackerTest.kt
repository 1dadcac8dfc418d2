package com.norvezo.reader.driveby.ui.turnbyturn

import app.navigation.route.DirectionsRoute
import app.navigation.route.LegStep
import app.navigation.route.RouteLeg
import app.navigation.route.StepManeuver
import com.norvezo.reader.driveby.mvvm.turnbyturn.LonLat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class RouteProgressTrackerTest {

    private fun step(name: String) = LegStep(
        name, "", StepManeuver(LonLat(-6.26, 53.35), 0.0, 90.0, "turn", "right"),
        emptyList(), emptyList(), 100.0, "right"
    )

    // Two legs: a0 a1 a2 | b0 b1
    private val route = DirectionsRoute(
        500.0, 60.0, "_geometry_",
        listOf(
            RouteLeg(300.0, 36.0, listOf(step("a0"), step("a1"), step("a2"))),
            RouteLeg(200.0, 24.0, listOf(step("b0"), step("b1")))
        ),
        "en"
    )

    private fun RouteProgressTracker.position() = currentLegIndex to currentStepIndex

    @Test
    fun stepsFollowTheRouteLegByLeg() {
        val tracker = RouteProgressTracker(directionsRoute = route)
        val names = mutableListOf(tracker.currentStep()!!.name)
        while (true) names += tracker.next()?.name ?: break
        assertEquals(listOf("a0", "a1", "a2", "b0", "b1"), names)
        // past the last step nothing moves
        assertEquals(1 to 1, tracker.position())

        // and back over the leg boundary to the last step of the first leg
        tracker.reset(1, 0)
        assertEquals("a2", tracker.previous()!!.name)
        assertEquals(0 to 2, tracker.position())
    }

    @Test
    fun peekAndFailedMovesKeepThePosition() {
        val tracker = RouteProgressTracker(0, 2, route)
        assertEquals("b0", tracker.peekNext()!!.name)
        assertEquals(0 to 2, tracker.position())

        assertFalse(tracker.reset(1, 2))
        assertEquals(0 to 2, tracker.position())

        val start = RouteProgressTracker(directionsRoute = route)
        assertNull(start.previous())
        assertEquals(0 to 0, start.position())
    }
}

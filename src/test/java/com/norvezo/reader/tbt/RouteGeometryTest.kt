package com.norvezo.reader.tbt

import app.navigation.route.DirectionsRoute
import app.navigation.route.LegStep
import app.navigation.route.RouteLeg
import app.navigation.route.StepManeuver
import com.norvezo.reader.driveby.mvvm.turnbyturn.LonLat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.maplibre.geojson.Point
import org.maplibre.geojson.utils.PolylineUtils

class RouteGeometryTest {

    private fun step(from: LonLat, to: LonLat) = LegStep(
        "", PolylineUtils.encode(listOf(Point.fromLngLat(from.lon, from.lat), Point.fromLngLat(to.lon, to.lat)), 6),
        StepManeuver(from, 0.0, 0.0, "turn", "left"), emptyList(), emptyList(), 1112.0, "right"
    )

    // Leg 0 runs north along the meridian for 0.01 degree (about 1,112 m), leg 1 on from there.
    private val route = DirectionsRoute(
        3112.0, 300.0, "_geometry_",
        listOf(
            RouteLeg(1112.0, 100.0, listOf(step(LonLat(0.0, 0.0), LonLat(0.0, 0.01)))),
            RouteLeg(2000.0, 200.0, listOf(step(LonLat(0.0, 0.01), LonLat(0.0, 0.03))))
        ),
        "en"
    )

    @Test
    fun stepDistanceRunsToTheNextManeuver() {
        // halfway along the first step, the next step's maneuver is about 556 m ahead
        val remaining = RouteGeometry.stepDistanceRemaining(Point.fromLngLat(0.0, 0.005), 0, 0, route)
        assertEquals(556.0, remaining, 2.0)
    }

    @Test
    fun routeDistanceAddsTheLegsStillAhead() {
        assertEquals(2100.0, RouteGeometry.routeDistanceRemaining(100.0, 0, route), 1e-9)
        assertEquals(100.0, RouteGeometry.routeDistanceRemaining(100.0, 1, route), 1e-9)
    }
}

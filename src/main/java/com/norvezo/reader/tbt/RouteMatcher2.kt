/*
 * Decides whether the user has left the route and, once they have, searches nearby steps for one
 * they can be matched back onto. attemptMatchToRoute walks steps forward from the last known
 * position and then backward, testing each step with matchStep. matchStep decodes the step
 * polyline and looks for a segment near the user whose direction agrees with both the user's
 * heading and the direction toward the segment end. Failed attempts raise offRouteCount, which
 * widens the next search and makes isCurrentlyOffRoute report off route at once. A success resets
 * that count and the per-step distance history that isCurrentlyOffRoute keeps.
 */
package com.norvezo.reader.tbt

import android.location.Location
import androidx.collection.CircularIntArray
import app.navigation.route.DirectionsRoute
import app.navigation.route.LegStep
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnGeometry
import com.norvezo.reader.driveby.ui.turnbyturn.RouteProgressTracker
import com.norvezo.reader.driveby.ui.turnbyturn.config.DirectionsConfig
import org.maplibre.geojson.Point
import org.maplibre.geojson.utils.PolylineUtils
import org.maplibre.turf.TurfMisc
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.math.pow

internal class RouteMatcher2(val config: DirectionsConfig) : RouteMatcher {
    /**
     * Counts consecutive attemptMatchToRoute calls that found no step; zero means the latest
     * attempt matched or none has failed yet.
     */
    private var offRouteCount = 0
    /**
     * Holds remaining distances along the current step in whole meters, newest first. The array
     * grows past its initial capacity of 5, and isCurrentlyOffRoute trims it to 12 entries.
     */
    private val recentDistances = CircularIntArray(5)
    /**
     * Records which step the distance history belongs to; starts at -1 so the first call clears
     * the history.
     */
    private var lastLegIndex: Int = -1
    private var lastStepIndex: Int = -1

    //Pattern for searching window thru the steps on the route,
    //window gets larger as more off route matches occur on subsequent updates.
    //This should give the highest chance of recovering from being off route on the actual
    //matching step
    private val searchWindows = intArrayOf(12, 12, 12, 24, 24, 36, 36, 60, 60, 144, 144, 144, 288, 576)

    /**
     * Returns the first step that matchStep accepts, with that step's leg and step index, or null
     * when none is accepted.
     */
    override fun attemptMatchToRoute(
        location: Location,
        lastKnownLegIndex: Int,
        lastKnownStepIndex: Int,
        directionsRoute: DirectionsRoute
    ): RouteLocation? {
        var match: RouteLocation? = null
        val tracker =
            RouteProgressTracker(lastKnownLegIndex, lastKnownStepIndex, directionsRoute)

        //searchIterations is the size of the window of steps to look through (both before current location and after)
        val searchIterations = searchWindows[offRouteCount.coerceIn(searchWindows.indices)]

        //attempt to match up with steps ahead of the current location
        var step = tracker.currentStep()
        // The window size comes from offRouteCount: 0 failures give 12 steps each way, 3 give 24,
        // and 13 or more stay at 576. The forward pass tests the current step first and then later
        // steps, stopping early when the tracker runs out.
        var iterIdx = 0
        while (iterIdx < searchIterations && step != null) {
            match = matchStep(step, tracker.currentLegIndex, tracker.currentStepIndex, location)
            if (match != null) {
                break
            }
            step = tracker.next()
            iterIdx++
        }

        if (match == null) {
            //attempt to match up with steps before the current location
            tracker.reset(lastKnownLegIndex, lastKnownStepIndex)
            iterIdx = 0
            while (iterIdx < searchIterations) {
                step = tracker.previous()
                if (step == null) {
                    break
                }
                match = matchStep(step, tracker.currentLegIndex, tracker.currentStepIndex, location)
                if (match != null) {
                    break
                }
                iterIdx++
            }
        }

        // A match clears the failure count and the distance history. A miss raises the count, so
        // the next call searches a wider window.
        if (match != null) {
            offRouteCount = 0
            recentDistances.clear()
        } else {
            ++offRouteCount
        }
        return match
    }

    /**
     * Returns true at once after any failed match attempt. Otherwise it applies a distance test
     * and then a trend test on the current step.
     */
    override fun isCurrentlyOffRoute(
        location: Location,
        lastKnownLegIndex: Int,
        lastKnownStepIndex: Int,
        directionsRoute: DirectionsRoute
    ): Boolean {

        // Distances from another step are not comparable, so a change of leg or step empties the
        // history.
        if (lastLegIndex != lastKnownLegIndex || lastStepIndex != lastKnownStepIndex) {
            recentDistances.clear()
        }
        lastLegIndex = lastKnownLegIndex
        lastStepIndex = lastKnownStepIndex

        var isOffRoute = false
        if (offRouteCount > 0) {
           isOffRoute = true
        }
        val currentStep = with(RouteProgressTracker) { directionsRoute.get(lastKnownLegIndex, lastKnownStepIndex) }
        var snappedUsersLocation: Point? = null
        val maxDistance = config.offRouteWaitLinearDistance

        // First test: the user is off route when their straight-line distance to the step geometry
        // reaches offRouteWaitLinearDistance.
        if(!isOffRoute && currentStep != null) {
            val userPosition = Point.fromLngLat(location.longitude, location.latitude)
            val distanceFromStep = RouteGeometry.userTrueDistanceFromStep(userPosition,currentStep)
            if(distanceFromStep >= maxDistance) isOffRoute = true
        }

        if(!isOffRoute && currentStep != null) {
            val decodedCurrentStepPolyline =
                PolylineUtils.decode(currentStep.geometry, 6)
            // Snapping needs a polyline of at least two points; with fewer, no distance is
            // recorded.
            if (decodedCurrentStepPolyline.size >= 2) {
                val nearestPointOnPolylineFeature =
                    TurfMisc.nearestPointOnLine(
                        Point.fromLngLat(location.longitude, location.latitude),
                        decodedCurrentStepPolyline
                    )
                if (nearestPointOnPolylineFeature.geometry() is Point) {
                    snappedUsersLocation = nearestPointOnPolylineFeature.geometry() as Point
                }
            }

            if(snappedUsersLocation != null) {
                // Records the remaining distance from the snapped point to the next maneuver,
                // truncated to whole meters.
                recentDistances.addFirst(
                    RouteGeometry.stepDistanceRemaining(
                        snappedUsersLocation,
                        lastKnownLegIndex,
                        lastKnownStepIndex,
                        directionsRoute
                    ).toInt()
                )

                // Keeps the 12 newest values by dropping the oldest.
                if (recentDistances.size() > 12) recentDistances.popLast()

                var minSizeReached = false
                val lastItemIndex = recentDistances.size() - 1

                // The trend test runs only once there are 12 samples.
                if (lastItemIndex >= 11) minSizeReached = true

                // newest distance is first; any older distance larger than the next newer one means the user got closer
                var getFurtherAway = minSizeReached
                // getFurtherAway stays true only if no older sample exceeds its newer neighbour,
                // meaning the remaining distance never dropped across all 12 samples.
                if (minSizeReached) {
                    for (i in 0 until lastItemIndex) {
                        if (recentDistances[i + 1] > recentDistances[i]) {
                            getFurtherAway = false
                            break
                        }
                    }
                }
                // Example: with offRouteWaitLinearDistance 50 and samples rising from 100 (oldest)
                // to 160 (newest), 160 - 100 = 60 > 50 marks the user off route. Equal samples
                // keep the trend intact but add nothing to the difference.
                if (getFurtherAway && (recentDistances.first - recentDistances.last) > maxDistance) {
                    isOffRoute = true
                }
            }
        }

        return isOffRoute
    }

    /**
     * Accepts the step when some segment starts within offRouteNewStepMaxDistance of the user and
     * its bearing differs by less than offRouteNewStepMaxBearingDiff both from the user's heading
     * and from the bearing from the user to the segment end.
     */
    private fun matchStep(
        step: LegStep,
        legIndex: Int,
        stepIndex: Int,
        location: Location
    ): RouteLocation? {
        val longitudeUser: Double = location.longitude
        val latitudeUser: Double = location.latitude
        val bearingUser = location.bearing.toDouble()
        // Location bearing runs from 0 to 360, while RouteGeometry.bearing returns -180 to 180
        // from atan2, so a value such as 270 becomes -90 to share that range.
        val converted = if (bearingUser > 180) bearingUser - 360 else bearingUser

        val matched = with(step) {
            val polyline = geometry

            val OFF_ROUTE_NEW_STEP_MAX_DISTANCE_METER : Int = config.offRouteNewStepMaxDistance
            val OFF_ROUTE_NEW_STEP_MAX_BEARING_DIFF = config.offRouteNewStepMaxBearingDiff

            // Stays false until a segment passes both tests; a true value stops decoding at once.
            var offRouteMatch = false

            // Holds the start of the segment being tested. It is set from each decoded point and
            // read only from the second point on.
            var previousLat = 0.0
            var previousLng = 0.0

            // Local polyline decoder for precision-6 pairs, read latitude before longitude as
            // deltas summed into integer totals. The callback receives the point index, longitude
            // and latitude, and returning true ends the decode.
            fun getIter_1(
                polyline: String,
                precision: Double,
                onLonLatBreakable: (Int, Double, Double) -> Boolean
            ) {
                val len = polyline.length
                val factor = 10.0.pow(precision)
                var index = 0
                var lat = 0
                var lng = 0
                var position = 0

                while (index < len) {
                    index = run {
                        var result = 1
                        var shift = 0
                        var b: Int
                        var i = index
                        while (true) {
                            // Each character supplies a five-bit chunk, and reading continues
                            // while the chunk signals that more follow.
                            b = polyline[i++].code - 63 - 1
                            result += b shl shift
                            shift += 5
                            if (b < 0x1f) break
                        }
                        // The low bit of the decoded value selects the sign. run returns the index
                        // just past the last character read.
                        i.also { lat += if (result and 1 != 0) (result shr 1).inv() else (result shr 1) }
                    }
                    index = run {
                        var result = 1
                        var shift = 0
                        var b: Int
                        var i = index
                        while (true) {
                            b = polyline[i++].code - 63 - 1
                            result += b shl shift
                            shift += 5
                            if (b < 0x1f) break
                        }
                        i.also { lng += if (result and 1 != 0) (result shr 1).inv() else (result shr 1) }
                    }

                    val lonLatBreakable = onLonLatBreakable(position, lng / factor, lat / factor)
                    if (lonLatBreakable) return
                    position++
                }
            }

            // The first point only seeds the segment start, so each test covers the segment from
            // the previous point to this one.
            getIter_1(polyline, 6.0) { ite, lon, lat ->
                if (ite > 0) {
                    val distance = TurnByTurnGeometry.getDistance(
                        longitudeUser,
                        latitudeUser,
                        previousLng,
                        previousLat
                    )
                    if (distance <= OFF_ROUTE_NEW_STEP_MAX_DISTANCE_METER) {
                        val bearingOnStep = RouteGeometry.bearing(
                            previousLng, previousLat,
                            lon, lat
                        )
                        val bearingDifferenceOnDirection =
                            RouteGeometry.differenceBetweenAngles(
                                converted,
                                bearingOnStep
                            )
                        val bearingDifferenceOnLocation =
                            RouteGeometry.differenceBetweenAngles(
                                bearingOnStep, RouteGeometry.bearing(
                                    location.longitude,
                                    location.latitude,
                                    lon,
                                    lat
                                )
                            )
                        // Example: a heading of 90, a segment bearing of 85 and a user-to-end
                        // bearing of 80 give differences of 5 and 5, which pass a limit of 30.
                        offRouteMatch =
                            bearingDifferenceOnLocation < OFF_ROUTE_NEW_STEP_MAX_BEARING_DIFF
                                    && bearingDifferenceOnDirection < OFF_ROUTE_NEW_STEP_MAX_BEARING_DIFF
                    }
                }
                if (offRouteMatch) {
                    return@getIter_1 true
                }

                // Reached only while no segment has matched, and advances the segment start to
                // this point.
                previousLng = lon
                previousLat = lat
                false
            }
            offRouteMatch
        }
        // A match reports the leg and step indices the caller passed in.
        return if (matched) {
            RouteLocation(legIndex, stepIndex)
        } else {
            null
        }
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(RouteMatcher2::class.java)
    }
}

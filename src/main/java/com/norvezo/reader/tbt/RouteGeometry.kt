package com.norvezo.reader.tbt

import android.location.Location
import app.navigation.route.DirectionsRoute
import app.navigation.route.LegStep
import com.norvezo.reader.driveby.mvvm.turnbyturn.LonLat
import com.norvezo.reader.driveby.mvvm.turnbyturn.TurnByTurnGeometry
import com.norvezo.reader.driveby.ui.turnbyturn.RouteProgressTracker
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import org.maplibre.turf.TurfConstants
import org.maplibre.turf.TurfConversion
import org.maplibre.turf.TurfMeasurement
import org.maplibre.turf.TurfMisc
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

object RouteGeometry {

    fun clamp(value: Float, min: Float, max: Float): Float {
        return max(min, min(max, value))
    }

    fun clamp(value: Double, min: Double, max: Double): Double {

        return max(min, min(max, value))
    }

    /**
     * Calculate the bearing between 2 points.
     *
     * @param lon1 lon of point 1
     * @param lat1 lat of point 1
     * @param lon2 lon of point 2
     * @param lat2 lat of point 2
     * @return bearing
     */
    fun bearing(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
        // Initial great-circle bearing in degrees. It comes from atan2, so it lies in -180..180,
        // with 0 at north and positive clockwise.
        val lat1Rads = TurfConversion.degreesToRadians(lat1)
        val lat2Rads = TurfConversion.degreesToRadians(lat2)
        val dLng = Math.toRadians(lon2 - lon1)

        val y = sin(dLng) * cos(lat2Rads)
        val x =
            cos(lat1Rads) * sin(lat2Rads) - sin(lat1Rads) * cos(lat2Rads) * cos(dLng)
        return Math.toDegrees(atan2(y, x))
    }

    /**
     * For a turn sharper than tolerance, the step completes once the user's heading is within
     * tolerance of the bearing after the maneuver. For a near-straight maneuver heading cannot
     * tell, so only a remaining distance of exactly 0 completes it. With no next step it returns
     * false.
     */
    fun checkBearingForStepCompletion(
            userLocation: Location,
            previousRouteProgress: TripProgress,
            remainingDistance: Double,
            tolerance: Double
    ): Boolean {
        val upComingStep = previousRouteProgress.nextStep() ?: return false

        val maneuverBearingBefore = wrap(upComingStep.maneuver.bearingBefore, 0.0, 360.0)
        val maneuverBearingAfter = wrap(upComingStep.maneuver.bearingAfter, 0.0, 360.0)
        val maneuverAngle = differenceBetweenAngles(maneuverBearingBefore, maneuverBearingAfter)
        // wrap puts both bearings in 0..360 first, and differenceBetweenAngles then yields 0..180.
        val userAngle = differenceBetweenAngles(maneuverBearingAfter, wrap(userLocation.bearing.toDouble(), 0.0, 360.0))

        return if (maneuverAngle > tolerance) {
            userAngle <= tolerance
        } else {
            remainingDistance == 0.0
        }
    }

    /**
     * Gets the bearing of the user based on the native bearing data found in the [Location] object.
     *
     * @return the converted bearing value
     */
    fun convertNativeBearing(nativeBearing: Double): Double {
        // Negates before folding, e.g. 90 becomes -90 then 270. The result lies in 0..360, and 360
        // itself is kept.
        var adaptedNativeBearing = -nativeBearing
        // Fold the bearing value between 0 and 360
        while (adaptedNativeBearing > 360) {
            adaptedNativeBearing -= 360
        }
        while (adaptedNativeBearing < 0) {
            adaptedNativeBearing += 360
        }
        return adaptedNativeBearing
    }

    /**
     * @return the point's longitude and latitude
     */
    fun destination(lon: Double, lat: Double, bearing: Double, distanceDegrees: Double): LonLat {
        val centralAngle = Math.toRadians(distanceDegrees)
        val originLatRad = Math.toRadians(lat)
        val latDest = asin(
            sin(originLatRad) * cos(centralAngle) +
                    cos(originLatRad) * sin(centralAngle) * cos(bearing)
        )
        val originLonRad = Math.toRadians(lon)
        val lonDest =
            originLonRad + atan2(
                sin(bearing) * sin(centralAngle) * cos(originLatRad),
                cos(centralAngle) - sin(originLatRad) * sin(latDest)
            )
        return LonLat(lonDest, latDest)
    }

    /**
     * Finds the smallest difference between two angles in degrees.
     *
     * @return the difference, between 0 and 180
     */
    fun differenceBetweenAngles(angle1: Double, angle2: Double): Double {
        // Example: 350 and 10 give abs(-340) % 360 = 340, folded to 20. Because of abs, inputs in
        // -180..180 work as well as 0..360.
        val twoPi = (360.0)
        val angleDiff = (abs(angle2 - angle1) % twoPi)
        return if ((angleDiff > 180)) twoPi - angleDiff else angleDiff
    }


    /**
     * Outputs line-decoded longitude and latitude for the input precision.
     *
     * @param encodedPath string encoded in the decoded polyline format
     * @param precision   precision of the encoded values, values like 5 for latitudes and longitudes to 5 decimal places, or 6 places for OSM longitudes and latitudes
     * @param onLonLatBreakable receives the point index, longitude and latitude; returning true stops the iteration
     */
    fun iterateOverPolyline(
            encodedPath: String,
            precision: Double,
            onLonLatBreakable: (Int, Double, Double) -> Boolean
    ) {
        // Encoded polyline format: each value is a sign-folded delta from the previous point, sent
        // in 5-bit chunks offset by 63, latitude before longitude. With precision 6, a running sum
        // of 51500000 gives 51.5. A string cut mid-value throws StringIndexOutOfBoundsException.
        val len = encodedPath.length
        val factor: Double = 10.0.pow(precision)
        var index  = 0
        var lat = 0
        var lng = 0
        var position = 0

        while (index < len) {
            var result = 1
            var shift = 0
            var b: Int
            do {
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lat += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)

            result = 1
            shift = 0
            do {
                b = encodedPath[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lng += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)

            // Points are passed longitude first, the reverse of decode order.
            val lonLatBreakable = onLonLatBreakable(position, lng / factor, lat / factor)
            if (lonLatBreakable) break
            position++
        }
    }

    /**
     * Calculates the distance along the current step from the snapped position to the upcoming maneuver,
     * or to the end of the step geometry when there is no upcoming maneuver.
     *
     * @param snappedPosition current user's location based on where they are on the leg
     * @param legIndex       current leg that the user is on
     * @param stepIndex      current step that the user is on
     * @param directionsRoute the route object to check
     * @return double value representing the remaining distance in meters
     */
    fun stepDistanceRemaining(
        snappedPosition: Point,
        legIndex: Int,
        stepIndex: Int,
        directionsRoute: DirectionsRoute
    ): Double {
        // Indices are not checked here, so an out-of-range leg or step throws.
        val currentLegStep = directionsRoute.legs[legIndex].steps[stepIndex]
        val lineString = LineString.fromPolyline(currentLegStep.geometry, 6)
        // A line with fewer than two points has no length to slice.
        if (lineString.coordinates().size < 2) {
            return 0.0
        }

        // The step ends where the next step's maneuver starts. On the last step, the geometry's
        // final point is used instead.
        val upcomingStep = with(RouteProgressTracker) { directionsRoute.get(legIndex, stepIndex + 1) }
        var upcomingManeuverCoords: Point? = upcomingStep?.maneuver?.locationAsPoint
        if (upcomingManeuverCoords == null)
            upcomingManeuverCoords = lineString.coordinates().lastOrNull()

        var distance = 0.0
        // lineSlice projects both points onto the line, so the snapped position need not be a
        // vertex.
        if (snappedPosition != upcomingManeuverCoords && upcomingManeuverCoords != null) {
            val trimmedLine = TurfMisc.lineSlice(
                snappedPosition,
                upcomingManeuverCoords,
                lineString
            )
            distance = TurfMeasurement.length(trimmedLine, TurfConstants.UNIT_METERS)
        }
        return distance
    }

    /**
     * Adds the distances of the legs after the current one to the given distance.
     *
     * @param stepDistanceRemaining distance already remaining in meters
     * @param legIndex       current leg that the user is on
     * @param directionsRoute the route object to check
     * @return double value representing the remaining distance in meters
     */
    fun routeDistanceRemaining(
        stepDistanceRemaining: Double,
        legIndex: Int,
        directionsRoute: DirectionsRoute
    ): Double {
        var tripDistanceRemaining = stepDistanceRemaining
        val finalRouteLegIndex = directionsRoute.legs.size - 1
        // A route of one leg returns the input unchanged. Example: 4 legs at legIndex 1 adds legs
        // 2 and 3.
        if (directionsRoute.legs.size > 1) {
            (legIndex + 1..finalRouteLegIndex).forEach { nextRouteLegIndex ->
                tripDistanceRemaining += directionsRoute.legs[nextRouteLegIndex].distance
            }
        }
        return tripDistanceRemaining
    }

    /**
     * Adds the distances of the steps after the current one on the current leg to the given distance.
     *
     * @param leg            distance already remaining in meters
     * @param legIndex       current leg that the user is on
     * @param stepIndex      current step that the user is on
     * @param directionsRoute the route object to utilize
     * @return double value representing the remaining distance in meters
     */
    fun legDistanceRemaining(
        leg: Double,
        legIndex: Int,
        stepIndex: Int,
        directionsRoute: DirectionsRoute
    ): Double {
        var legDistanceRemaining = leg
        val steps = directionsRoute.legs[legIndex].steps
        // On the last step of the leg nothing is added.
        if (steps.size > stepIndex + 1) {
            (stepIndex + 1 until (steps.size)).forEach { nextStepIndex ->

                legDistanceRemaining += steps[nextStepIndex].distance
            }
        }
        return legDistanceRemaining
    }


    /**
     * Decode polyline and return nearest point.
     *
     * @param lon  lon of coordinate
     * @param lat  lat of coordinate
     * @param lineGeometry    string encoded in the decoded polyline format
     * @return - nearest coordinate, or null when its longitude or latitude is 0
     */
    fun nearestPointOnLine(
        lon: Double,
        lat: Double,
        lineGeometry: String,
    ): Point? {
        var nearestLng = 0.0
        var nearestLat = 0.0
        // Placeholder only: the first decoded point always replaces it through position == 0.
        var minDistance = -1.0
        var distance: Double
        var storedLng: Double
        var storedLat: Double

        var position = 0
        val len = lineGeometry.length
        var index = 0
        val precision = 6
        val factor: Double = 10.0.pow(precision)
        var latSum = 0
        var lngSum = 0

        var result: Int
        var shift: Int
        var b: Int

        while (index < len) {
            shift = 0
            result = 1
            do {
                b = lineGeometry[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            latSum += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)

            result = 1
            shift = 0
            do {
                b = lineGeometry[index++].code - 63 - 1
                result += b shl shift
                shift += 5
            } while (b >= 0x1f)
            lngSum += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)

            // set value
            storedLng = lngSum / factor
            storedLat = latSum / factor

            distance = TurnByTurnGeometry.getDistance(lon, lat, storedLng, storedLat)

            if (position == 0 || distance < minDistance) {
                minDistance = distance
                nearestLng = storedLng
                nearestLat = storedLat
            }
            position++
        }
        // An empty string leaves both values at 0.0 and returns null here. A point lying exactly
        // on the equator or prime meridian also yields null.
        if (nearestLng == 0.0 || nearestLat == 0.0) {
            return null
        }
        return Point.fromLngLat(nearestLng, nearestLat)
    }

    /**
     * Wrap a number between 2 values.
     *
     * @param x number to wrap.
     * @param min lowest wrapped number.
     * @param max highest wrapped number.
     * @return wrapped number.
     */
    fun wrap(x: Double, min: Double, max: Double): Double {
        val _min = min
        // The extra + d before the second modulo keeps negative inputs in range: wrap(-30, 0, 360)
        // = (-30 + 360) % 360 = 330. The result is in [min, max).
        val d = max - _min
        return ((x - _min) % d + d) % d + _min
    }

    /**
     * Measures the distance between the user's true location on the step and the user's raw location.
     * The distance large depending on how far the user is from where they are on the route.
     * Example: if they are somewhere between two steps, then this function will return
     * the distance between the raw and snapped location to the route geometry.
     * The distance is constantly being updated.
     *
     * @return distance between user's true location and user's raw location in meters
     */
    fun userTrueDistanceFromStep(usersRawLocation: Point, step: LegStep): Double {
        // Returns 0 for empty geometry, and also when the raw location equals the step's first
        // point.
        if (step.geometry.length == 0)  {
            return 0.0
        }
        val lineString = LineString.fromPolyline(step.geometry, 6)
        if(lineString.coordinates().isEmpty() || usersRawLocation == lineString.coordinates()[0])  {return 0.0}

        // A single point cannot be snapped onto, so the direct distance to it is used.
        if (lineString.coordinates().size == 1) {
            return TurfMeasurement.distance(usersRawLocation, lineString.coordinates()[0], TurfConstants.UNIT_METERS)
        }

        val feature = TurfMisc.nearestPointOnLine(usersRawLocation, lineString.coordinates())
        val snappedLocation = (feature.geometry() as Point?)

        if(snappedLocation == null) {return 0.0}
        return when {
            // Falls back to the distance to the step's first point.
            snappedLocation.latitude().isInfinite() || snappedLocation.longitude().isInfinite() -> {
                // snapped on infinity
                return TurfMeasurement.distance(usersRawLocation, lineString.coordinates()[0], TurfConstants.UNIT_METERS)
            }
            else -> {
                val fromStepToSnappedLocation =
                    TurfMeasurement.distance(
                        usersRawLocation,
                        snappedLocation,
                        TurfConstants.UNIT_METERS
                    )
                // A NaN distance is reported as 0, which reads as being on the step.
                return if (fromStepToSnappedLocation.isNaN()) 0.0 else fromStepToSnappedLocation
            }
        }
    }
}

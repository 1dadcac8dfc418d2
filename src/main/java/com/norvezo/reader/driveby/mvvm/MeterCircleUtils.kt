/*
 * Draws a circular area on a MapLibre map as a closed polyline and finds the meters inside it.
 * getCirclePoints computes 36 boundary points plus a closing repeat from the CircleArea's centre
 * and radius, and drawCircleArea styles those points and adds them to the map.
 * findMeterFeaturesInCircle queries three rendered meter layers across the whole view. It looks up
 * each hit's stored feature by its meter_id property and keeps those within the radius of the
 * given point.
 */
package com.norvezo.reader.driveby.mvvm

import android.graphics.RectF
import android.location.Location
import com.norvezo.reader.driveby.ui.FenteTecConfig
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.annotations.PolylineOptions
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView
import org.maplibre.geojson.Feature
import org.maplibre.geojson.Point
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

class MeterCircleUtils {
    companion object {
        /**
         * Draw the given circle on the map
         */
        fun drawCircleArea(circleArea: CircleArea, map: MapLibreMap?): Polyline? {
            val polylineOptions = PolylineOptions()
            // Semi-transparent black (0x88000000)
            polylineOptions.color(-2013265920)
            polylineOptions.width(9.0f)
            polylineOptions.alpha(0.25f)
            val latLons = getCirclePoints(circleArea)
            polylineOptions.addAll(latLons)
            // When the map is null, nothing is added and null is returned.
            return map?.addPolyline(polylineOptions)
        }

        /**
         * Find all meter Features (map Symbols) of meters inside the given circle
         */
        internal fun findMeterFeaturesInCircle(
            point: LatLng,
            mapView: MapView,
            map: MapLibreMap?,
            meterFeatures: Map<Int, Feature>?,
            radius: Double
        ): ArrayList<Feature> {
            // Bounds of the map view (screen pixels)
            val bottomLeft = RectF(
                0f,
                0f,
                mapView.width.toFloat(),
                mapView.height.toFloat(),
            )
            // Meter markers currently rendered within the map view
            val features: List<Feature>? = map?.queryRenderedFeatures(
                bottomLeft,
                FenteTecConfig.INSTANCE.getLAYER_ID_UNCLUSTERED_POINTS(),
                FenteTecConfig.INSTANCE.getLAYER_ID_READING_FAILURE(),
                FenteTecConfig.INSTANCE.getLAYER_ID_RETRY_REQUIRED()
            )
            val meterFeaturesInCircle = ArrayList<Feature>()
            // A null or empty query result gives an empty list.
            if (features != null && features.isNotEmpty()) {
                val circleLocation = Location("Circle")
                circleLocation.latitude = point.latitude
                circleLocation.longitude = point.longitude
                for (feature in features) {
                    val meterId = feature.getProperty("meter_id")
                    // Each rendered feature needs a numeric meter_id property. The position comes
                    // from meterFeatures rather than from the rendered feature, and hits with no
                    // entry or with a non-Point geometry are skipped.
                    val meterFeature = meterFeatures?.get(meterId.asInt)
                    val meterGeometry = meterFeature?.geometry()
                    if (meterFeature != null && meterGeometry is Point) {
                        val meterLocation = Location("Meter")
                        meterLocation.latitude = meterGeometry.latitude()
                        meterLocation.longitude = meterGeometry.longitude()
                        val distance: Float = meterLocation.distanceTo(circleLocation)
                        // distanceTo returns metres, so the radius is in metres, and a meter
                        // exactly on the boundary counts as inside.
                        if (distance <= radius) {
                            // Meter is within the drawn circle
                            meterFeaturesInCircle.add(meterFeature)
                        }
                    }
                }
            }
            return meterFeaturesInCircle
        }

        /**
         * Creates points for the given circle with a list of LatLon's
         */
        fun getCirclePoints(circleArea: CircleArea): Iterable<LatLng> {
            val latlon = circleArea.latLng
            val positions: MutableList<LatLng> = ArrayList()

            if (latlon != null) {
                val earthRadius = 6371000.0

                // Bearing step between points: 10 degrees in radians
                val d = 10 * Math.PI / 180.0

                // Number of points around the circle
                val x = 360.0 / 10
                // 36 points, one for each bearing from 0 to 350 degrees in 10-degree steps.
                val n = floor(x).toInt()

                val pi = Math.PI
                // radius given in meters
                val r = (circleArea.circleRadius ?: 0.0) / earthRadius
                val lat = (latlon.latitude * pi) / 180
                val lon = (latlon.longitude * pi) / 180

                for (i in 0 until n) {
                    val brng = i * d
                    // The great-circle destination formula gives the point reached by travelling r
                    // along bearing brng. Bearing 0 reduces to la2 = lat + r, which is due north.
                    val la2 = asin(sin(lat) * cos(r) + cos(lat) * sin(r) * cos(brng))
                    val lo2 =
                        lon + atan2(sin(brng) * sin(r) * cos(lat), cos(r) - sin(lat) * sin(la2))

                    positions.add(LatLng((la2 * 180) / pi, (lo2 * 180) / pi))
                }
            }

            // Close the circle
            if (positions.isNotEmpty()) {
                // Repeats the first point so the polyline ends where it began, giving 37 points. A
                // null centre yields an empty list.
                positions.add(positions[0])
            }

            return positions
        }
    }
}

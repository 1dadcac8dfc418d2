/*
 * Builds and queries circular map areas around a point. getCirclePoints turns a CircleArea's
 * center and radius in meters into a closed ring of LatLng points, and drawCircleArea draws that
 * ring as a translucent polyline. findMeterFeaturesInCircle works the other way round. It takes
 * the features rendered in the whole map view on three configured layers, maps each one to its
 * stored feature by meter_id, and keeps those whose point lies within the radius of a center. All
 * three are companion functions that keep no state between calls.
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

class CircleAreaUtils {

    companion object {

        /**
         * Returns null and draws nothing when map is null, although the ring is still computed
         * first.
         */
        fun drawCircleArea(circleArea: CircleArea, map: MapLibreMap?): Polyline? {
            val polylineOptions = PolylineOptions()
            polylineOptions.color(0x88000000.toInt())
            polylineOptions.width(9f)
            polylineOptions.alpha(1f / 4f)
            polylineOptions.addAll(getCirclePoints(circleArea))
            if (map != null) {
                return map.addPolyline(polylineOptions)
            }
            return null
        }

        /**
         * Uses the great-circle destination-point formula: for each bearing, measured clockwise
         * from north, it moves distRadians along the sphere away from the center.
         */
        fun getCirclePoints(args: CircleArea): Iterable<LatLng> {
            val argCenter = args.latLng
            val currentCircleArea = ArrayList<LatLng>()
            if (argCenter != null) {
                // Ten-degree steps give 360 / 10 = 36 ring points, and the closing point makes 37.
                val degreesBetweenPoints = 10
                val numberOfPoints = floor(360.0 / degreesBetweenPoints).toInt()
                // The radius in meters divided by the earth radius gives the angular distance, so
                // 100 m gives about 1.57e-5 rad. A null radius becomes 0, which puts every point
                // on the center.
                val distRadians = (args.circleRadius ?: 0.0) / 6371000.0 // earth radius in meters
                val centerLatitudeRadians = argCenter.latitude * Math.PI / 180.0
                val centerLongitudeRadians = argCenter.longitude * Math.PI / 180.0

                for (index in 0 until numberOfPoints) {
                    // Index 0 points due north, index 9 points east at 90 degrees, and index 18
                    // points south.
                    val degreeRadians = index * (degreesBetweenPoints * Math.PI / 180.0)
                    val pointLatitudeRadians = asin(
                        sin(centerLatitudeRadians) * cos(distRadians) +
                                cos(centerLatitudeRadians) * sin(distRadians) * cos(degreeRadians),
                    )
                    val pointLongitudeRadians = centerLongitudeRadians + atan2(
                        sin(degreeRadians) * sin(distRadians) * cos(centerLatitudeRadians),
                        cos(distRadians) - sin(centerLatitudeRadians) * sin(pointLatitudeRadians),
                    )

                    val pointLatitude = pointLatitudeRadians * 180.0 / Math.PI
                    val pointLongitude = pointLongitudeRadians * 180.0 / Math.PI

                    currentCircleArea.add(
                        LatLng(
                            pointLatitude,
                            pointLongitude,
                        ),
                    )
                }
            }
            // close the circle by repeating the first point
            if (currentCircleArea.isNotEmpty()) currentCircleArea.add(currentCircleArea[0])
            // A null center returns an empty list, and no closing point is added.
            return currentCircleArea
        }

        /**
         * iterate through each feature and if the marker is within the circle area add it
         */
        internal fun findMeterFeaturesInCircle(
            point: LatLng,
            mapView: MapView,
            map: MapLibreMap?,
            featureByMid: Map<Int, Feature>?,
            radius: Double
        ): ArrayList<Feature> {
             // The query rectangle covers the whole map view in screen pixels, so only features
             // drawn on screen are candidates, whatever the radius.
             val rectf = RectF(
                0f,
                0f,
                mapView.width.toFloat(),
                mapView.height.toFloat()
            )

            val featuresInBounds = map?.queryRenderedFeatures(
                rectf,
                FenteTecConfig.INSTANCE.getLAYER_ID_UNCLUSTERED_POINTS(),
                FenteTecConfig.INSTANCE.getLAYER_ID_READING_FAILURE(),
                FenteTecConfig.INSTANCE.getLAYER_ID_RETRY_REQUIRED()
            )
            val featuresArrayList = ArrayList<Feature>()
            // A null map or no rendered features leaves the result empty.
            if (featuresInBounds != null && featuresInBounds.size > 0) {
                val latLngCenter = Location("Circle")
                latLngCenter.latitude = point.latitude
                latLngCenter.longitude = point.longitude
                for (markerFeature in featuresInBounds) {
                    val meterIdProperty = markerFeature.getProperty("meter_id")
                    // The rendered feature is used only for its meter_id. The feature returned is
                    // the one from featureByMid, and a meter missing from that map, or a null map,
                    // is skipped.
                    val featureForMid: Feature? = featureByMid?.get(meterIdProperty.asInt)
                    // check that mid is inside radius
                    if (featureForMid != null) {
                        if (featureForMid.geometry() is Point) {
                            val pointMarker = featureForMid.geometry() as Point
                            val latLngMarker = Location("Meter")
                            latLngMarker.latitude = pointMarker.latitude()
                            latLngMarker.longitude = pointMarker.longitude()

                            // distanceTo returns meters, so radius is read as meters. The test is
                            // inclusive: a meter exactly 50 m away is kept when radius is 50.
                            val distance = latLngMarker.distanceTo(latLngCenter)
                            if (distance <= radius) {
                                featuresArrayList.add(featureForMid)
                            }
                        }
                    }

                }
            }
            return featuresArrayList
        }
    }
}

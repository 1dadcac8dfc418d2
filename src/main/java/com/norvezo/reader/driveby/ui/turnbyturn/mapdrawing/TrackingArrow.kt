/*
 * Draws a maneuver arrow from the current route step and the step after it. On UpdateManeuver it
 * decodes both polylines and takes up to 25 metres on each side of the point where they meet. The
 * joined line goes to the arrow body source, and the last point with its bearing goes to the arrow
 * head source. If either step is missing or too short, or the line has too few points, the arrow
 * layers are hidden. They are shown again on the next usable update.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing

import com.mapbox.core.constants.Constants.PRECISION_6
import org.maplibre.geojson.Feature
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.utils.MathUtils
import org.maplibre.turf.TurfMeasurement
import org.maplibre.turf.TurfMisc

class TrackingArrow {

    /**
     * Length in metres kept on each side of the boundary between the two steps.
     */
    val arrowSliceStopDistance = 25.0
    val maxDegrees = 360.0
    /**
     * Property key on the head feature that holds its bearing in degrees.
     */
    private val arrowBearing: String = "navigation-arrow-bearing"

    fun render(style: Style, state: BaseMapState) {
        when (state) {
            is BaseMapState.UpdateManeuver -> {
                updateProgress(style, state)
                return
            }
            else -> {}
        }
    }

    /**
     * Any arrow layer that is not in the style is skipped.
     */
    fun updateVisibilityTo(style: Style, state: BaseMapState, visible: Boolean) {
        state.mapConfig.mapLayerConfiguration.arrowFields.forEach { field ->
            style.getLayer(field.layerId).let { arrowLayer ->
                if (arrowLayer != null) {
                    val arrowProperty = if (visible) Property.VISIBLE else Property.NONE
                    if (arrowProperty != arrowLayer.visibility.value) {
                        // Only change the property if it differs from the current one
                        arrowLayer.setProperties(PropertyFactory.visibility(arrowProperty))
                    }
                }
            }
        }
    }

    private fun updateProgress(style: Style, state: BaseMapState.UpdateManeuver) {
        val traversal = state.routeTraversal

        val current = traversal.currentStep()
        val upcoming = traversal.peekNext()

        // A missing step gives an empty string, so a null step ends in the same hide branch as a
        // geometry of two characters or fewer.
        val traceAheadFrom = current?.geometry ?: ""
        val traceBehindFrom = upcoming?.geometry ?: ""
        if (traceAheadFrom.length <= 2 || traceBehindFrom.length <= 2) {
            updateVisibilityTo(style, state, visible = false)
            return
        }

        // The current step is reversed, so slicing from its start takes the stretch just before
        // its end, which is next to the upcoming step.
        val traceBehindSegment = LineString
            .fromPolyline(traceAheadFrom, PRECISION_6)
            .let { base ->
                val reversed = base.coordinates()
                    .toMutableList()
                    .apply { reverse() }
                LineString.fromLngLats(reversed)
            }
        val traceAheadSegment = LineString
            .fromPolyline(traceBehindFrom, PRECISION_6)

        // A segment with fewer than two coordinates cannot be sliced, so it gives an empty list
        // and the arrow is hidden.
        val points = when {
            traceBehindSegment.coordinates().size < 2 -> listOf()
            traceAheadSegment.coordinates().size < 2 -> listOf()
            else -> sliceSegments(traceBehindSegment, traceAheadSegment)
        }

        // At least three points are needed: the bearing uses the last two, and a line of two
        // points or fewer is hidden.
        if (points.size <= 2) {
            updateVisibilityTo(style, state, visible = false)
            return
        }

        updateVisibilityTo(style, state, visible = true)

        val feature = Feature.fromGeometry(
            LineString.fromLngLats(points)
        )

        val firstLayer =
            style.getSource(state.mapConfig.mapLayerConfiguration.arrowBody.sourceId)
                as? GeoJsonSource
        firstLayer?.setGeoJson(feature)

        // The head points along the final stretch, from the second-to-last point to the last point
        // of the upcoming step's slice.
        val bearing = TurfMeasurement.bearing(
            points[points.size - 2],
            points[points.size - 1]
        )
        val headFeature = Feature.fromGeometry(
            points[points.size - 1]
        )
        // wrap maps the bearing into the range 0 to 360, so a bearing of -90 is stored as 270.
        headFeature.addNumberProperty(
            arrowBearing,
            MathUtils.wrap(bearing, 0.0, maxDegrees).toFloat()
        )

        val headSrc =
            style.getSource(state.mapConfig.mapLayerConfiguration.arrowHead.sourceId)
        if (headSrc is GeoJsonSource) {
            headSrc.setGeoJson(headFeature)
        }
    }

    /** Slice the first arrowSliceStopDistance metres off both segments
     * and join them, the sliced behind part in reverse order */
    private fun sliceSegments(
        traceBehindSegment: LineString,
        traceAheadSegment: LineString
    ): List<Point> {
        val joinedPoints = mutableListOf<Point>()

        // Both slices start at distance 0, and because the behind segment was reversed, its slice
        // runs back from the end of the current step.
        val slicedBehind: LineString =
            TurfMisc.lineSliceAlong(
                traceBehindSegment,
                0.0,
                arrowSliceStopDistance,
                "meters"
            )
        val slicedAhead: LineString =
            TurfMisc.lineSliceAlong(
                traceAheadSegment,
                0.0,
                arrowSliceStopDistance,
                "meters"
            )
        // Reversing the behind slice puts it back in travel order, so the joined list runs up to
        // the boundary and then on along the upcoming step.
        joinedPoints.addAll(
            slicedBehind.coordinates()
                .toMutableList()
                .apply { reverse() })
        joinedPoints.addAll(slicedAhead.coordinates())

        return joinedPoints
    }
}

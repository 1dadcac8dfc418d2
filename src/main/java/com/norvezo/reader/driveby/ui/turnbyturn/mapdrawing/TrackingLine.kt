/*
 * Keeps a MapLibre line layer for the tracked route in step with navigation state. A full refresh
 * loads the polyline into the GeoJSON source. Progress updates repaint the layer's gradient so
 * that only a window around the current position shows. render dispatches on the BaseMapState
 * subtype, and the companion's helpers build the property arrays. In Adaptive mode,
 * calcEndDistance sizes the window by walking the remaining steps through a RouteProgressTracker.
 * Visibility and line type are stored as enum ordinals and compared as integers.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing

import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.PropertyValue
import org.maplibre.android.style.sources.GeoJsonSource
import com.norvezo.reader.driveby.ui.turnbyturn.RouteProgressTracker
import com.norvezo.reader.driveby.ui.turnbyturn.config.MapInstructionConfig
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class TrackingLine {

    /**
     * Each branch finds its source or layer by the ids in mapLayerConfiguration, and a missing one
     * is skipped through the safe calls rather than reported.
     */
    fun render(style: Style, state: BaseMapState) {
        when (state) {
            is BaseMapState.RefreshAll -> {
                log.debug("Received RefreshAll message")
                // The as? cast means that a missing or non-GeoJSON source only skips setGeoJson;
                // the hiding step below still runs.
                val source = style.getSource(
                    state.mapConfig.mapLayerConfiguration.trackingLine.sourceId
                ) as? GeoJsonSource
                source?.setGeoJson(state.polyline)

                // Only the Hidden mode is applied here. Within this class, a Vanishing layer gets
                // its properties only from UpdateProgress messages.
                if (MapInstructionConfig.RouteLineVisibility.Hidden.ordinal == state.mapConfig.trackingLineConfiguration.lineVisibility) {
                    style.getLayer(state.mapConfig.mapLayerConfiguration.trackingLine.layerId)?.let {
                        it.setProperties(*generateHiddenProperties(state))
                    }
                }
            }
            is BaseMapState.UpdateProgress -> {
                val tl = state.mapConfig.trackingLineConfiguration
                // Progress updates touch the layer only in Vanishing mode; every other visibility
                // value leaves it as it is.
                if (tl.lineVisibility == MapInstructionConfig.RouteLineVisibility.Vanishing.ordinal) {
                    style.getLayer(state.mapConfig.mapLayerConfiguration.trackingLine.layerId)
                        ?.let { fill ->
                            val lineType = tl.lineType
                            // Fixed mode always shows a constant lineDistance ahead of the current
                            // position.
                            if (lineType == MapInstructionConfig.TrackingLineCalcType.Fixed.ordinal) {
                                fill.setProperties(
                                    *generateVanishingProperties(
                                        state,
                                        tl.lineDistance.toDouble()
                                    )
                                )
                            } else if (lineType == MapInstructionConfig.TrackingLineCalcType.Adaptive.ordinal) {
                                // Adaptive size
                                val endDistance = calcEndDistance(RouteProgressTracker(state.routeTraversal), state)
                                // A result that is not positive leaves the previous gradient on
                                // the layer unchanged.
                                if (endDistance > 0.0) {
                                    fill.setProperties(
                                        *generateVanishingProperties(
                                            state,
                                            endDistance
                                        )
                                    )
                                }
                            }
                        }
                }
            }
            is BaseMapState.ConfigureRouteLine -> {
                // Only messages whose genre equals 2 restyle the line; every other
                // ConfigureRouteLine message is ignored here.
                if (state.message.genre == 2) {
                    notifyStyleChange(style, state)
                }
            }
        }
    }

    /**
     * Repeats the Hidden step of RefreshAll, so switching the configuration to Hidden takes effect
     * without reloading the polyline.
     */
    private fun notifyStyleChange(style: Style, state: BaseMapState.ConfigureRouteLine) {
        if (MapInstructionConfig.RouteLineVisibility.Hidden.ordinal == state.mapConfig.trackingLineConfiguration.lineVisibility) {
            style.getLayer(state.mapConfig.mapLayerConfiguration.trackingLine.layerId)?.let {
                it.setProperties(*generateHiddenProperties(state))
            }
        }
    }

    companion object {
        /**
         * Inside the companion, javaClass is the companion object's class, so the logger is named
         * after that class.
         */
        val log: Logger = LoggerFactory.getLogger(javaClass)

        /**
         * The colour, caps and width are set even though visibility is NONE, so the layer keeps
         * matching values while hidden.
         */
        private fun generateHiddenProperties(state: BaseMapState): Array<PropertyValue<*>> {
            val tl = state.mapConfig.trackingLineConfiguration
            return arrayOf(
                PropertyFactory.lineColor(
                    Expression.rgb(
                        tl.lineColour.toRed(),
                        tl.lineColour.toGreen(),
                        tl.lineColour.toBlue()
                    )
                ),
                PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                PropertyFactory.lineWidth(9.0f),
                PropertyFactory.visibility(Property.NONE)
            )
        }

        private fun generateVanishingProperties(
            state: BaseMapState.UpdateProgress,
            distanceAlongLine: Double,
        ): Array<PropertyValue<*>> {
            // The value is just distanceTravelled; no backoff is added to it.
            val distancePlusBackoff = state.distanceTravelled

            val tl = state.mapConfig.trackingLineConfiguration
            // The fade-in starts phaseDistance behind the vehicle and is clamped at the route
            // start.
            val back = (distancePlusBackoff - tl.phaseDistance).coerceAtLeast(0.0)
            // The upper clamp keeps the window's end short of the route end but still ahead of the
            // vehicle. For example, with total 1000, now 400 and look-ahead 800, the end of 1200
            // becomes max(990, 700) = 990. With now 995, the clamp is max(990, 997.5) = 997.5.
            val forward = (distancePlusBackoff + distanceAlongLine)
                .coerceAtMost(maxOf(state.totalDistance - 10, (distancePlusBackoff + state.totalDistance) / 2))
            // The fade-out ends phaseDistance after forward, again clamped below the total. For
            // example, with forward 990 and phase 50, the value of 1040 becomes max(999, 995) =
            // 999.
            val del = (forward + tl.phaseDistance)
                .coerceAtMost(maxOf(state.totalDistance - 1, (forward + state.totalDistance) / 2))

            // Distances are turned into fractions of totalDistance because lineProgress runs from
            // 0 at the line start to 1 at its end.
            val backPc = back / state.totalDistance
            val forwardPc = forward / state.totalDistance
            val delPc = del / state.totalDistance
            val nowPc = distancePlusBackoff / state.totalDistance

            // The cap keeps the opacity at most 0.95, so the opacity - 0.05 stop is at most 0.9.
            val opacity = tl.lineOpacity.coerceAtMost(0.95f)

            val r = tl.lineColour.toRed()
            val g = tl.lineColour.toGreen()
            val b = tl.lineColour.toBlue()

            // Because back is max(now - phase, 0), this branch holds while the distance travelled
            // is under twice phaseDistance, given phaseDistance > 0. With phase 50, now 80 gives
            // back 30 and picks this branch, while now 120 gives back 70 and picks the other. Here
            // the line is drawn from the start, and the nowPc stop is left out.
            return if (back < tl.phaseDistance) {  // The line starts at the beginning
                arrayOf(
                    PropertyFactory.lineGradient(
                        Expression.interpolate(
                            Expression.linear(),  // Use linear interpolate
                            Expression.lineProgress(),  // Expression as input
                            Expression.stop(
                                0.0f,  // at percent 0,
                                Expression.rgba(r, g, b, opacity - 0.05)
                            ),
                            Expression.stop(
                                forwardPc,
                                Expression.rgba(r, g, b, opacity)
                            ),
                            Expression.stop(
                                delPc,  // at percent delete
                                Expression.rgba(r, g, b, 0.01)
                            ),
                            Expression.stop(
                                1.0,  // at percent 1.0,
                                Expression.rgba(r, g, b, 0)
                            )
                        )
                    ),
                    PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                    PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                    PropertyFactory.lineWidth(9.0f),
                    PropertyFactory.visibility(Property.VISIBLE)
                )
            } else {
                // Past the start, the line is transparent up to backPc. It fades in to nearly full
                // opacity at the vehicle, is fully opaque at forwardPc, fades out by delPc and is
                // clear at the end.
                arrayOf(
                    PropertyFactory.lineGradient(
                        Expression.interpolate(
                            Expression.linear(),  // Use linear interpolate
                            Expression.lineProgress(),  // Expression as input
                            Expression.stop(
                                0.0f,  // at percent 0,
                                Expression.rgba(r, g, b, 0)
                            ),
                            Expression.stop(
                                backPc,
                                Expression.rgba(r, g, b, 0.01)
                            ),
                            Expression.stop(
                                nowPc,
                                Expression.rgba(r, g, b, opacity - 0.05)
                            ),
                            Expression.stop(
                                forwardPc,
                                Expression.rgba(r, g, b, opacity)
                            ),
                            Expression.stop(
                                delPc,  // at percent delete
                                Expression.rgba(r, g, b, 0.01)
                            ),
                            Expression.stop(
                                1.0,  // at percent 1.0,
                                Expression.rgba(r, g, b, 0)
                            )
                        )
                    ),
                    PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                    PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                    PropertyFactory.lineWidth(9.0f),
                    PropertyFactory.visibility(Property.VISIBLE)
                )
            }
        }

        /**
         * Sums the step lengths from the current position onward. It starts at minus
         * stepDistanceTravelled, so the part of the current step already driven is not counted.
         */
        private fun calcEndDistance(routeTraversal: RouteProgressTracker, state: BaseMapState.UpdateProgress): Double {
            val tl = state.mapConfig.trackingLineConfiguration
            val minLength = tl.lineDistance
            val maxManeuvers = tl.maxManeuvers
            val minManeuvers = tl.minManeuvers

            var distance = -state.stepDistanceTravelled
            var ix = 0

            // The do-while body runs at least once, so next() is called even when currentStep() is
            // null.
            var leg = routeTraversal.currentStep()
            do {
                if (leg != null) {
                    val man = leg.maneuver
                    // The stop checks run before a step is added, so the step that reaches
                    // lineDistance counts in full. For example, with 30 travelled and steps of
                    // 100, 200 and 150 and a limit of 250, the total goes -30 → 70 → 270 and stops
                    // at 270.
                    if (ix >= minManeuvers) {
                        if (ix >= maxManeuvers) {
                            break
                        }
                        if (distance >= minLength) {
                            break
                        }
                        // A step whose maneuver modifier is "uturn" ends the walk without adding
                        // that step, but only once minManeuvers anchors have been counted.
                        if ("uturn" == man.modifier) {
                            break
                        }
                    }
                    distance += leg.distance
                    // ix counts only steps whose maneuver type is in anchorManeuvers, so
                    // minManeuvers and maxManeuvers limit anchors, not all steps.
                    if (tl.anchorManeuvers.contains(man.type))
                        ix++ // Count anchor maneuvers

                }
                leg = routeTraversal.next()
            } while (leg != null)

            // With maxManeuvers and minManeuvers both 0, the loop breaks at once, and the result
            // is -stepDistanceTravelled. render ignores any result that is not positive.
            return distance
        }
    }
}

/*
 * Styles the map's background route line layer to match the configured visibility mode, reacting
 * to the map state intentions passed to render. Refresh and route-line configuration intentions
 * reapply a whole base property set, either solid or hidden. Progress intentions in the vanishing
 * mode rebuild a line gradient that fades out the travelled part of the route. The property
 * generators depend only on the intention's data, and render finds the source and layer by the ids
 * in that configuration, skipping a step when one of them is absent.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing

import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.PropertyValue
import org.maplibre.android.style.sources.GeoJsonSource
import com.norvezo.reader.driveby.ui.turnbyturn.config.MapInstructionConfig
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Configure the background line used in the map drawing
 */
class BackgroundLine {
    companion object {
        /**
         * Shared logger for every instance; the shown code uses it only for debug tracing of
         * received intentions.
         */
        val log: Logger = LoggerFactory.getLogger(BackgroundLine::class.java)

        /**
         * Round line of fixed width in the configured colour and opacity; setting the gradient to
         * null clears any gradient left by the vanishing mode, so the plain colour shows again.
         */
        private fun generateSolidProperties(intention: BaseMapState): Array<PropertyValue<*>> {
            val backgroundLineConfiguration = intention.mapConfig.backgroundLineConfiguration
            return arrayOf(
                PropertyFactory.lineColor(
                    Expression.rgba(
                        backgroundLineConfiguration.lineColour.toRed(),
                        backgroundLineConfiguration.lineColour.toGreen(),
                        backgroundLineConfiguration.lineColour.toBlue(),
                        backgroundLineConfiguration.lineOpacity
                    )
                ),
                PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                PropertyFactory.lineWidth(8.0f),
                PropertyFactory.lineGradient(null as Expression?),
                PropertyFactory.visibility(Property.VISIBLE)
            )
        }

        /**
         * Builds either a plain line or a gradient whose transparent part grows behind the current
         * position once the travelled distance is far enough past the opening phase.
         */
        private fun generateVanishingProperties(intention: BaseMapState.UpdateProgress): Array<PropertyValue<*>> {
            val backgroundLineConfiguration = intention.mapConfig.backgroundLineConfiguration
            val colourR = backgroundLineConfiguration.lineColour.toRed()
            val colourG = backgroundLineConfiguration.lineColour.toGreen()
            val colourB = backgroundLineConfiguration.lineColour.toBlue()

            // The first phaseInProportion share of the route is a grace distance: totalDistance
            // 1000 and phaseInProportion 0.2 give 200.
            val distanceToTraverse = intention.totalDistance *
                    backgroundLineConfiguration.phaseInProportion
            // Distance travelled beyond that grace distance, floored at zero so it stays 0 until
            // the grace distance is reached.
            val distanceTravelledPastPhase = (intention.distanceTravelled - distanceToTraverse).coerceAtLeast(0.0)
            // Both ratios are fractions of the whole route, matching lineProgress, which runs from
            // 0 to 1 along the line.
            val distanceRatioTravelledPastPhase = distanceTravelledPastPhase / intention.totalDistance
            val distanceRatioTravelled = intention.distanceTravelled / intention.totalDistance

            val configuredDisplayedLineOpacity = backgroundLineConfiguration.lineOpacity
            // Clamping keeps nearlyAlpha at or above zero and below the full alpha, so a
            // configured 1.0 becomes 0.95 with nearlyAlpha 0.9.
            val clampedDisplayedLineOpacity = configuredDisplayedLineOpacity.coerceIn(0.05f, 0.95f)
            val lineAlpha = clampedDisplayedLineOpacity
            val nearlyAlpha = clampedDisplayedLineOpacity - 0.05f

            // With the numbers above, 300 travelled gives 100 past the phase, which is not more
            // than 200, so the line stays solid; 500 travelled gives 300 and switches to the
            // gradient.
            if (distanceTravelledPastPhase <= distanceToTraverse) {
                return arrayOf(
                    PropertyFactory.lineColor(
                        Expression.rgba(colourR, colourG, colourB, lineAlpha)
                    ),
                    PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                    PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                    PropertyFactory.lineWidth(9.0f),
                    PropertyFactory.visibility(Property.VISIBLE),
                )
            } else {
                // Gradient stops must ascend: at 500 of 1000 they sit at 0.0 (transparent), 0.3
                // (almost transparent), 0.5 (full alpha at the current position) and 1.0 (slightly
                // fainter for the rest of the route).
                return arrayOf(
                    PropertyFactory.lineGradient(
                        Expression.interpolate(
                            Expression.linear(),
                            Expression.lineProgress(),
                            Expression.stop(
                                0.0f,
                                Expression.rgba(colourR, colourG, colourB, 0)
                            ),
                            Expression.stop(
                                distanceRatioTravelledPastPhase,
                                Expression.rgba(colourR, colourG, colourB, 0.01)
                            ),
                            Expression.stop(
                                distanceRatioTravelled,
                                Expression.rgba(colourR, colourG, colourB, lineAlpha)
                            ),
                            Expression.stop(
                                1.0f,
                                Expression.rgba(colourR, colourG, colourB, nearlyAlpha)
                            )
                        )
                    )
                )
            }
        }

        /**
         * Keeps the round cap and join and the width of the solid set, but sets visibility to NONE
         * so the layer is not drawn.
         */
        private fun generateHiddenProperties(intention: BaseMapState): Array<PropertyValue<*>> {
            val backgroundLineConfiguration = intention.mapConfig.backgroundLineConfiguration
            return arrayOf(
                PropertyFactory.lineColor(
                    Expression.rgba(
                        backgroundLineConfiguration.lineColour.toRed(),
                        backgroundLineConfiguration.lineColour.toBlue(),
                        backgroundLineConfiguration.lineColour.toGreen(),
                        backgroundLineConfiguration.lineOpacity
                    )
                ),
                PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                PropertyFactory.lineWidth(8.0f),
                PropertyFactory.visibility(Property.NONE)
            )
        }
    }

    /**
     * Dispatches on the intention's subtype; any subtype not listed here is ignored.
     */
    fun render(style: Style, intention: BaseMapState) {
        when (intention) {
            is BaseMapState.RefreshAll -> {
                log.debug("Received RefreshAll message")
                (style.getSource(
                    intention.mapConfig.mapLayerConfiguration.backgroundLine.sourceId
                ) as? GeoJsonSource)?.let { source ->
                    source.setGeoJson(intention.polyline)
                }

                // After new geometry arrives, this resets the layer to the base properties of its
                // mode.
                notifyStyleChange(style = style, intention = intention)
            }

            is BaseMapState.UpdateProgress -> {

                // Visibility is stored as the enum's ordinal, so it is compared with ordinal
                // values; progress updates change nothing in the Solid or Hidden modes.
                if (intention.mapConfig.backgroundLineConfiguration.lineVisibility ==
                    MapInstructionConfig.RouteLineVisibility.Vanishing.ordinal) {

                    val backgroundLineLayer = style.getLayer(
                        intention.mapConfig.mapLayerConfiguration.backgroundLine.layerId,
                    )
                    if (backgroundLineLayer != null) {
                        backgroundLineLayer.setProperties(
                            *generateVanishingProperties(intention)
                        )
                    }
                }
            }
            is BaseMapState.ConfigureRouteLine -> {
                log.debug("Configuring route line: $intention")
                // Message identifiers that require the line style to be reapplied
                when (intention.message.identifier) {
                    // Only these three identifiers trigger a restyle; all other route line
                    // messages are logged and dropped.
                    1L,
                    3L,
                    2L -> {
                        notifyStyleChange(style = style, intention = intention)
                    }
                    else -> {}
                }
            }
            else -> {}
        }

    }

    /**
     * Applies the base property set for the configured visibility mode; an unrecognised ordinal
     * leaves the layer unchanged.
     */
    private fun notifyStyleChange(style: Style, intention: BaseMapState) {
        val backgroundLineLayer = style.getLayer(
            intention.mapConfig.mapLayerConfiguration.backgroundLine.layerId,
        )
        val lineVisibility =
            intention.mapConfig.backgroundLineConfiguration.lineVisibility
        // Without the layer there is nothing to style, so the call ends after a debug log.
        if (backgroundLineLayer == null) {
            log.debug("Background line layer is not present")
            return
        }
        when (lineVisibility) {
            MapInstructionConfig.RouteLineVisibility.Solid.ordinal -> {
                backgroundLineLayer.setProperties(
                    *generateSolidProperties(intention)
                )
            }
            // Vanishing starts from the solid set, and later UpdateProgress intentions put the
            // gradient on top of it.
            MapInstructionConfig.RouteLineVisibility.Vanishing.ordinal -> {
                backgroundLineLayer.setProperties(
                    *generateSolidProperties(intention)
                )
            }
            MapInstructionConfig.RouteLineVisibility.Hidden.ordinal -> {
                backgroundLineLayer.setProperties(
                    *generateHiddenProperties(intention)
                )
            }
            else -> {}
        }
    }
}

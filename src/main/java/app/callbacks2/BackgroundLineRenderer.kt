/*
 * Keeps the background route line layer and its GeoJSON source in step with render intentions.
 * render dispatches on the intention type: a refresh replaces the source geometry and restyles the
 * layer, a configure-route message restyles it, and a vanishing update recolours the line by
 * progress. Styling is chosen by comparing the configured lineVisibility number with
 * RouteLineVisibility ordinals. All property arrays are built by companion helpers from the
 * background line configuration.
 */
package app.callbacks2

import com.norvezo.reader.driveby.ui.turnbyturn.config.MapInstructionConfig
import expressions.Expression.interpolate
import expressions.Expression.lineProgress
import expressions.Expression.linear
import expressions.Expression.rgba
import expressions.Expression.stop
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.Source
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import properties.PropertyFactory.lineCap
import properties.PropertyFactory.lineColor
import properties.PropertyFactory.lineGradient
import properties.PropertyFactory.lineJoin
import properties.PropertyFactory.lineWidth
import properties.PropertyFactory.visibility
import properties.PropertyValue

class BackgroundLineRenderer {
    companion object {
        val log: Logger = LoggerFactory.getLogger(BackgroundLineRenderer::class.java)
        /**
         * Solid look: the configured colour and opacity, a round line of width 8, and a null
         * gradient so that any gradient left by an earlier vanishing update is cleared.
         */
        private fun generateSolidProperties(intention: RenderIntention): Array<PropertyValue<*>> {
            return with(intention.mapConfig.backgroundLineConfiguration) {
                arrayOf(
                    lineColor(rgba(lineColour.toRed(), lineColour.toGreen(), lineColour.toBlue(), lineOpacity)),
                    lineCap("round"),
                    lineJoin("round"),
                    lineWidth(8f),
                    lineGradient(null as expressions.Expression?),
                    visibility("visible")
                )
            }
        }
        /**
         * Same colour and shape as the solid look but with visibility none; the gradient is left
         * as it was.
         */
        private fun generateHiddenProperties(intention: RenderIntention): Array<PropertyValue<*>> {
            return with(intention.mapConfig.backgroundLineConfiguration) {
                arrayOf(
                    lineColor(rgba(lineColour.toRed(), lineColour.toGreen(), lineColour.toBlue(), lineOpacity)),
                    lineCap("round"),
                    lineJoin("round"),
                    lineWidth(8f),
                    visibility("none")
                )
            }
        }
        /**
         * Stays solid (width 9) while the distance past the phase-in point is no more than the
         * phase-in distance, then switches to a gradient. Example: totalDistance 1000 and
         * phaseInProportion 0.2 give distanceTravelledAfter 200. At distanceTravelled 300, local
         * is 100, so the line stays solid. At 500, local is 300, so p1 is 0.3 and p2 is 0.5. The
         * gradient is then transparent at the start, near-transparent at 0.3, full opacity at 0.5,
         * and opacity minus 0.05 at the end. The gradient array sets only lineGradient, so the
         * other properties keep their earlier values.
         */
        private fun generateVanishingProperties(intention: RenderIntention.VanishingIntention): Array<PropertyValue<*>> {
            with(intention.mapConfig.backgroundLineConfiguration) {
                val red = lineColour.toRed()
                val green = lineColour.toGreen()
                val blue = lineColour.toBlue()
                val distanceTravelledAfter = (intention.totalDistance * phaseInProportion)
                val localDistanceTravelled = with(intention) { (distanceTravelled - distanceTravelledAfter).coerceAtLeast(0.0) }
                val p1 = (localDistanceTravelled / intention.totalDistance)
                val p2 = (intention.distanceTravelled / intention.totalDistance)

                // Clamping to 0.05..0.95 keeps limit between 0 and 0.9, so the last stop never
                // gets a negative alpha.
                val opacity = lineOpacity.coerceIn(0.05f, 0.95f)
                val limit = opacity - 0.05f
                return if (localDistanceTravelled <= distanceTravelledAfter)
                    arrayOf(
                        lineColor(rgba(red, green, blue, opacity)),
                        lineCap("round"),
                        lineJoin("round"),
                        lineWidth(9f),
                        visibility("visible"),
                    )
                    else arrayOf(
                        lineGradient(
                        interpolate(
                            linear(), lineProgress(),
                            stop(0f, rgba(red, green, blue, 0)),
                            stop(p1, rgba(red, green, blue, 0.01)),
                            stop(p2, rgba(red, green, blue, opacity)),
                            stop(1f, rgba(red, green, blue, limit))
                        )
                    ),
                )
            }
        }
    }
    /**
     * Looks the layer up by the configured layer id; a missing layer is only logged. A
     * lineVisibility that matches none of the listed ordinals leaves the layer untouched.
     */
    private fun updateLayerProperties(style: Style, intention: RenderIntention) {
        val layer: Layer? = style.getLayer(intention.mapConfig.mapLayerConfiguration.backgroundLine.layerId)
        val desired = intention.mapConfig.backgroundLineConfiguration.lineVisibility

        if (layer == null) {
            log.debug("Background line layer is not present")
        } else {
            if (desired == MapInstructionConfig.RouteLineVisibility.Solid.ordinal) {
                layer.setProperties(*generateSolidProperties(intention = intention))
            } else if (desired == MapInstructionConfig.RouteLineVisibility.Vanishing.ordinal) {
                // starts out solid; the gradient is applied on each VanishingIntention
                layer.setProperties(*generateSolidProperties(intention = intention))
            } else if (desired == MapInstructionConfig.RouteLineVisibility.Hidden.ordinal) {
                layer.setProperties(*generateHiddenProperties(intention = intention))
            }
        }
    }
    /**
     * Only RefreshAll, Vanishing and ConfigureRoute intentions change anything; every other
     * intention falls through without effect.
     */
    fun render(style: Style, intention: RenderIntention) {
        if (intention is RenderIntention.RefreshAllIntention) {
            log.debug("Received RefreshAll message")
            // The geometry is replaced only if the source exists and is a GeoJsonSource; restyling
            // still runs either way.
            val src: Source? = style.getSource(intention.mapConfig.mapLayerConfiguration.backgroundLine.sourceId)
            (src as? GeoJsonSource)?.setGeoJson(intention.polyline)
            updateLayerProperties(style = style, intention = intention)
        } else if (intention is RenderIntention.VanishingIntention) {
            // Progress updates are dropped unless the configured visibility is Vanishing, so a
            // solid or hidden line keeps its style; a missing layer is skipped silently.
            if (intention.mapConfig.backgroundLineConfiguration.lineVisibility == MapInstructionConfig.RouteLineVisibility.Vanishing.ordinal) {
                val layer: Layer? = style.getLayer(intention.mapConfig.mapLayerConfiguration.backgroundLine.layerId)
                layer?.setProperties(*generateVanishingProperties(intention))
            }
        } else {
            //We are only interested in RouteLine messages
            if (intention is RenderIntention.ConfigureRouteIntention) {
                log.debug("Configuring route line: ${intention}")
                // Only message identifiers 1, 2 and 3 restyle the line; any other identifier is
                // only logged.
                when (intention.message.identifier) {
                    1L, 3L, 2L -> {
                        updateLayerProperties(style = style, intention = intention)
                    }
                }
            }
        }
    }
}

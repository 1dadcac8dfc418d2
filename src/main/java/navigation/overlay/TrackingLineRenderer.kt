/*
 * Styles the tracking line layer from route progress and the tracking line configuration, which
 * stores its visibility and calculation type as enum ordinals. RefreshAll loads the route polyline
 * into the tracking line source and hides the layer in Hidden mode; ConfigureRouteLine with genre
 * 2 applies the same hidden style. UpdateProgress matters only in Vanishing mode. It chooses how
 * far ahead the line stays drawn, either the fixed lineDistance or a distance that calcEndDistance
 * sums over upcoming steps, and generateVanishingProperties turns that into a line gradient.
 * Layers missing from the style are left untouched.
 */
package navigation.overlay

import com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing.BaseMapState
import com.norvezo.reader.driveby.ui.turnbyturn.RouteProgressTracker
import com.norvezo.reader.driveby.ui.turnbyturn.config.MapInstructionConfig
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.PropertyValue
import org.maplibre.android.style.sources.GeoJsonSource
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Renderer for the MapLibre navigation tracking line layer.
 */
class TrackingLineRenderer {

	fun render(style: Style, state: BaseMapState) {
		when (state) {
			is BaseMapState.RefreshAll -> {
				log.debug("Received RefreshAll message")
				val path = state.polyline
				(style.getSource(state.mapConfig.mapLayerConfiguration.trackingLine.sourceId) as? GeoJsonSource)?.setGeoJson(path)
				// The stored Int is compared with the enum ordinal, so reordering
				// RouteLineVisibility would change which value means Hidden.
				if (MapInstructionConfig.RouteLineVisibility.Hidden.ordinal == state.mapConfig.trackingLineConfiguration.lineVisibility) {
					val layer = style.getLayer(state.mapConfig.mapLayerConfiguration.trackingLine.layerId)
					if (layer != null) {
						val styleProperties = generateHiddenProperties(state)
						layer.setProperties(*styleProperties)
					}
				}
			}
			is BaseMapState.UpdateProgress -> {
				val config = state.mapConfig.trackingLineConfiguration
				if (config.lineVisibility == MapInstructionConfig.RouteLineVisibility.Vanishing.ordinal) {
					val layer = style.getLayer(state.mapConfig.mapLayerConfiguration.trackingLine.layerId)
					// Without the layer there is nothing to restyle, so no distance is computed.
					if (layer == null) return
					if (config.lineType == MapInstructionConfig.TrackingLineCalcType.Fixed.ordinal) {
						val styleProperties = generateVanishingProperties(state, config.lineDistance.toDouble())
						layer.setProperties(*styleProperties)
					} else if (config.lineType == MapInstructionConfig.TrackingLineCalcType.Adaptive.ordinal) {
						// calcEndDistance advances this tracker with next() while it sums step
						// distances.
						val endDistance = calcEndDistance(RouteProgressTracker(state.routeTraversal), state)
						// A result of zero or less, such as when no steps remain, leaves the
						// current gradient in place.
						if (endDistance > 0.0) {
							val styleProperties = generateVanishingProperties(state, endDistance)
							layer.setProperties(*styleProperties)
						}
					}
				}
			}
			is BaseMapState.ConfigureRouteLine -> {
				val message = state.message
				// Messages of any other genre leave the layer unchanged.
				if (message.genre == 2) {
					if (MapInstructionConfig.RouteLineVisibility.Hidden.ordinal == state.mapConfig.trackingLineConfiguration.lineVisibility) {
						val layer = style.getLayer(state.mapConfig.mapLayerConfiguration.trackingLine.layerId)
						if (layer != null) {
							val styleProperties = generateHiddenProperties(state)
							layer.setProperties(*styleProperties)
						}
					}
				}
			}
			else -> Unit
		}
	}

	companion object {
		val log: Logger = LoggerFactory.getLogger(javaClass)

		/**
		 * Each step is tested before its distance is added, so a u-turn step is never included
		 * once minManeuvers is met. For example, take stepDistanceTravelled 40, minManeuvers 1,
		 * maxManeuvers 3, lineDistance 150 and anchor steps of 100 m and 200 m followed by a third
		 * step. The first step is added because the count is 0 (sum 60, count 1). The second is
		 * added because 60 < 150 (sum 260, count 2). At the third step, 260 ≥ 150 returns 260.
		 */
		private fun calcEndDistance(
			tracker: RouteProgressTracker,
			state: BaseMapState.UpdateProgress,
		): Double {
			val config = state.mapConfig.trackingLineConfiguration
			val minDistance = config.lineDistance
			val maxInstructions = config.maxManeuvers
			val minInstructions = config.minManeuvers
			// Starting at minus the distance already covered in the current step makes the sum
			// measure from the current position, not from the step start.
			var minDistanceSoFar = -state.stepDistanceTravelled
			var currentStep = tracker.currentStep()
			var iCount = 0
			do {
				if (currentStep != null) {
					val maneuver = currentStep.maneuver
					// stop once enough maneuvers are covered and a limit is reached or a u-turn follows
					if (iCount >= minInstructions && (
							iCount >= maxInstructions ||
								minDistanceSoFar >= minDistance ||
								"uturn" == maneuver.modifier
							)
					) {
						return minDistanceSoFar
					}
					minDistanceSoFar += currentStep.distance
					// Only maneuver types listed in anchorManeuvers count toward the limits; other
					// steps add distance without counting.
					if (config.anchorManeuvers.contains(maneuver.type)) {
						++iCount
					}
				}
				currentStep = tracker.next()
			} while (currentStep != null)
			// This is reached when the steps run out before a stop condition, so it gives the
			// remaining distance to the route end.
			return minDistanceSoFar
		}

		/**
		 * Uses the configured colour, round caps and joins and width 9, but with visibility none.
		 */
		private fun generateHiddenProperties(state: BaseMapState): Array<PropertyValue<*>> {
			val config = state.mapConfig.trackingLineConfiguration
			val baseColor = config.lineColour

			return arrayOf<PropertyValue<*>>(
				PropertyFactory.lineColor(
					Expression.rgb(
						baseColor.toRed(),
						baseColor.toGreen(),
						baseColor.toBlue(),
					),
				),
				PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
				PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
				PropertyFactory.lineWidth(9F),
				PropertyFactory.visibility(Property.NONE),
			)
		}

		/**
		 * Stops are fractions of totalDistance along lineProgress. With totalDistance 1000,
		 * distanceTravelled 300, phaseDistance 50 and endDistance 200, the fade starts at 250,
		 * ends at min(500, max(990, 650)) = 500 and fades out at min(550, max(999, 750)) = 550.
		 * That gives ratios 0.25, 0.3, 0.5 and 0.55.
		 */
		private fun generateVanishingProperties(
			state: BaseMapState.UpdateProgress,
			endDistance: Double,
		): Array<PropertyValue<*>> {
			val totalDistance = state.totalDistance
			val distanceTravelled = state.distanceTravelled
			val config = state.mapConfig.trackingLineConfiguration
			// The fade begins phaseDistance behind the current position, clamped at the start of
			// the line.
			val distanceFadeBeginning = (distanceTravelled - config.phaseDistance).coerceAtLeast(0.0)
			// Capping at totalDistance - 10 and - 1, or halfway to the end when that is further,
			// keeps these stops between the position and 1.0, since interpolate stops must ascend.
			val distanceFadeEnding = (distanceTravelled + endDistance)
				.coerceAtMost(maxOf(totalDistance - 10, (distanceTravelled + totalDistance) / 2))
			val distanceFadeOut = (config.phaseDistance + distanceFadeEnding)
				.coerceAtMost(maxOf(totalDistance + -1.0, (distanceFadeEnding + totalDistance) / 2))
			val travelledRatio = distanceTravelled / totalDistance
			val fadeStartRatio = distanceFadeBeginning / totalDistance
			val fadeEndRatio = distanceFadeEnding / totalDistance
			val fadeOutRatio = distanceFadeOut / totalDistance
			val baseColor = config.lineColour
			// Opacity is capped at 0.95; the stops at 0 or at the position use 0.05 less, so the
			// line gains a little opacity up to fadeEndRatio.
			val opacityRatio = config.lineOpacity.coerceAtMost(0.95F)
			val red = baseColor.toRed()
			val green = baseColor.toGreen()
			val blue = baseColor.toBlue()
			// This holds while distanceTravelled is under twice phaseDistance. The gradient then
			// has no transparent tail and starts near full opacity at 0.
			return if (distanceFadeBeginning < config.phaseDistance) {
				arrayOf<PropertyValue<*>>(
					PropertyFactory.lineGradient(
						Expression
							.interpolate(
								Expression.linear(),
								Expression
									.lineProgress(),
								Expression
									.stop(
										0f,
										Expression
											.rgba(
												red,
												green,
												blue,
												opacityRatio - 0.05,
											),
									),
								Expression
									.stop(
										fadeEndRatio,
										Expression
											.rgba(
												red,
												green,
												blue,
												opacityRatio,
											),
									),
								Expression
									.stop(
										fadeOutRatio,
										Expression
											.rgba(
												red,
												green,
												blue,
												0.01,
											),
									),
								Expression
									.stop(
										1.0,
										Expression
											.rgba(
												red,
												green,
												blue,
												0,
											),
									),
							),
					),
					PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
					PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
					PropertyFactory.lineWidth(9f),
					PropertyFactory.visibility(Property.VISIBLE),
				)
			} else {
				// Beyond that point the line is transparent at 0, nearly transparent at
				// fadeStartRatio, rises to near full opacity at the position, and then fades out
				// ahead.
				arrayOf<PropertyValue<*>>(
					PropertyFactory
						.lineGradient(
							Expression
								.interpolate(
									Expression
										.linear(),
									Expression
										.lineProgress(),
									Expression
										.stop(
											0f,
											Expression.rgba(red, green, blue, 0),
										),
									Expression
										.stop(
											fadeStartRatio,
											Expression.rgba(red, green, blue, 0.01),
										),
									Expression
										.stop(
											travelledRatio,
											Expression.rgba(red, green, blue, opacityRatio - 0.05),
										),
									Expression
										.stop(
											fadeEndRatio,
											Expression.rgba(
												red,
												green,
												blue,
												opacityRatio,
											),
										),
									Expression
										.stop(
											fadeOutRatio,
											Expression.rgba(red, green, blue, 0.01),
										),
									Expression
										.stop(
											1.0,
											Expression.rgba(red, green, blue, 0),
										),
								),
						),
					PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
					PropertyFactory.lineJoin(
						Property.LINE_JOIN_ROUND,
					),
					PropertyFactory.lineWidth(9f),
					PropertyFactory.visibility(
						Property.VISIBLE,
					),
				)
			}
		}
	}
}

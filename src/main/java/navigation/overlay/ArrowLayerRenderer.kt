/*
 * Draws a turn arrow across the upcoming maneuver point, built from the current and next route
 * steps. render acts only on UpdateManeuver states: it joins the last 25 m of the current step
 * with the first 25 m of the next step. It writes that line to the arrow body source and its end
 * point, with a bearing, to the arrow head source. updateVisibilityTo shows or hides all arrow
 * layers together, either before the sources are written or alone when no arrow can be built.
 */
package navigation.overlay

import com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing.BaseMapState
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.utils.MathUtils
import org.maplibre.geojson.Feature
import org.maplibre.geojson.LineString
import org.maplibre.geojson.Point
import org.maplibre.turf.TurfConstants
import org.maplibre.turf.TurfMeasurement
import org.maplibre.turf.TurfMisc

/**
 * Renderers for MapLibre navigation arrow layers.
 */
internal class ArrowLayerRenderer {

	fun render(style: Style, state: BaseMapState) {
		when (state) {
			is BaseMapState.UpdateManeuver -> {
				val traversal = state.routeTraversal
				// recalculate arrow
				val currentStep = traversal.currentStep()
				val nextStep = traversal.peekNext()
				// A step without geometry fails the length test below, so the arrow is hidden.
				val cLine = currentStep?.geometry ?: ""
				val nLine = nextStep?.geometry ?: ""

				if (cLine.length > 2 && nLine.length > 2) {
					val cLine0ProjectedDecoded = LineString.fromPolyline(
						cLine,
						6,
					)

					// reverse line
					val cLine0 = LineString.fromLngLats(
						cLine0ProjectedDecoded.coordinates()
							.toMutableList()
							.apply { reverse() },
					)

					val nLine0ProjectedDecoded = LineString.fromPolyline(
						nLine,
						6,
					)

					// Slicing needs at least two points per line; otherwise the list stays empty
					// and the size check below hides the arrow.
					val points2: List<Point> = if (cLine0.coordinates().size < 2
						|| nLine0ProjectedDecoded.coordinates().size < 2
					) {
						emptyList()
					} else {
						// slice the start of each line
						val line0_25 = TurfMisc.lineSliceAlong(cLine0, 0.0, arrowSliceStopDistance, TurfConstants.UNIT_METERS)
						val line1_25 = TurfMisc.lineSliceAlong(
							nLine0ProjectedDecoded,
							0.0,
							arrowSliceStopDistance,
							TurfConstants.UNIT_METERS,
						)

						// concatenate
						val points2List: MutableList<Point> = ArrayList()
						// This slice came from the reversed line, so reversing it again restores
						// travel order and makes it end at the maneuver.
						val currentSlicePoints = line0_25.coordinates().toMutableList()
						currentSlicePoints.reverse()
						points2List.addAll(currentSlicePoints)
						points2List.addAll(line1_25.coordinates())
						points2List
					}

					// With two or fewer points the layers are hidden and the sources keep their
					// previous data.
					if (points2.size <= 2) {
						updateVisibilityTo(style, state, false)
						return
					}
					updateVisibilityTo(style, state, true)

					// calculate head bearing
					val headBearing = TurfMeasurement.bearing(
						points2[points2.size - 2],
						points2[points2.size - 1],
					)

					// update arrow body and head
					val newBody =
						Feature.fromGeometry(
							LineString.fromLngLats(points2),
						)
					(style.getSource(state.mapConfig.mapLayerConfiguration.arrowBody.sourceId) as? GeoJsonSource)
						?.setGeoJson(newBody)

					// The bearing of the final segment is wrapped into 0..360, so -90 is stored as
					// 270.
					val newHead =
						Feature.fromGeometry(
							points2[points2.size - 1],
						).also {
							it.addNumberProperty(
								"navigation-arrow-bearing",
								MathUtils.wrap(headBearing, 0.0, maxDegrees).toFloat(),
							)
						}

					(style.getSource(state.mapConfig.mapLayerConfiguration.arrowHead.sourceId) as? GeoJsonSource)
						?.setGeoJson(newHead)
				} else {
					updateVisibilityTo(style, state, false)
				}
			}
			else -> Unit
		}
	}

	/**
	 * Layers missing from the style are skipped, and visibility is set only when it differs from
	 * the current value.
	 */
	fun updateVisibilityTo(
		style: Style,
		state: BaseMapState,
		visible: Boolean,
	) {
		for (layer in state.mapConfig.mapLayerConfiguration.arrowFields) {
			val newValue = if (visible) Property.VISIBLE else Property.NONE
			val currentLayer = style.getLayer(layer.layerId)
			if (currentLayer != null && newValue != currentLayer.visibility.value) {
				currentLayer.setProperties(PropertyFactory.visibility(newValue))
			}
		}
	}

	val maxDegrees: Double
		get() = 360.0

	val arrowSliceStopDistance: Double
		get() = 25.0
}

/*
 * Sends each map state to the background line, tracking line and arrow renderers, running them
 * with the style that getMapAsync delivers. RefreshAll draws the background line in one callback,
 * then the tracking line and arrow in a second one. RemoveEverything deletes every configured
 * layer and its source. Every other state goes to the tracking line and arrow renderers, which
 * ignore the states they do not handle.
 */
package navigation.overlay

import com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing.BackgroundLine
import com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing.BaseMapState
import com.norvezo.reader.driveby.ui.FenteTecConfig
import org.maplibre.android.maps.Style
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Renderer for MapLibre navigation layers.
 */
 class NavigationLayers {

	private val trackingLineRenderer: TrackingLineRenderer = TrackingLineRenderer()
	private val arrowRenderer: ArrowLayerRenderer = ArrowLayerRenderer()
	private val sourceHolder = BackgroundLine()
	val layerIds = arrayOf(
		FenteTecConfig.INSTANCE.getLAYER_ID_CLUSTER(),
		FenteTecConfig.INSTANCE.getLAYER_ID_UNCLUSTERED_POINTS(),
		FenteTecConfig.INSTANCE.getLAYER_ID_READING_SUCCESS(),
		FenteTecConfig.INSTANCE.getLAYER_ID_READING_ALARM(),
		FenteTecConfig.INSTANCE.getLAYER_ID_READING_ENCRYPTED(),
		FenteTecConfig.INSTANCE.getLAYER_ID_READING_FAILURE(),
		FenteTecConfig.INSTANCE.getLAYER_ID_READING_SKIP_RETAIN(),
	)

	fun render(state: BaseMapState) {
		when (state) {
			is BaseMapState.RefreshAll -> {
				log.info("Refreshing / Creating navigation layers on map")
				// The background line callback is registered before the tracking line and arrow
				// callback.
				state.view.getMapAsync(
					MapReadyListener { style ->
						sourceHolder.render(style, state)
					},
				)

				state.view.getMapAsync(
					MapReadyListener { style ->
						trackingLineRenderer.render(style, state)
						// The arrow renderer handles only UpdateManeuver, so it does nothing for
						// RefreshAll.
						arrowRenderer.render(style, state)
					},
				)
			}

			is BaseMapState.RemoveEverything -> {
				log.info("Removing all navigation layers from map")
				state.view.getMapAsync(
					MapReadyListener { style ->
						removeLayers(state, style)
					},
				)
			}

			else -> {
				if (state is BaseMapState.ConfigureMapIcons) {
					state.view.getMapAsync(
						MapReadyListener { style ->
							trackingLineRenderer.render(style, state)
							arrowRenderer.render(style, state)
						},
					)
				} else {
					// Only UpdateManeuver changes the arrow, and only UpdateProgress and
					// ConfigureRouteLine change the tracking line here.
					state.view.getMapAsync(
						MapReadyListener { style ->
							trackingLineRenderer.render(style, state)
							arrowRenderer.render(style, state)
						},
					)
				}
			}
		}
	}

	companion object {
		val log: org.slf4j.Logger = LoggerFactory.getLogger(javaClass)

		private fun removeLayers(
			options: BaseMapState,
			style: Style,
		) {
			// This loop walks all configured fields, not just the arrow fields.
			for (layer in options.mapConfig.mapLayerConfiguration.fields) {
				// a source cannot be removed while a layer still uses it
				style.removeLayer(layer.layerId)
				style.removeSource(layer.sourceId)
			}
		}
	}
}

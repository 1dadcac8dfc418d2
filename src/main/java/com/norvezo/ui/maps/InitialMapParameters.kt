package com.norvezo.ui.maps

import com.norvezo.domain.ILatLon
import com.norvezo.domain.LatLon
import org.maplibre.android.camera.CameraPosition

data class InitialMapParameters(
	val initialStyleUrl: String,
	val initialLocation: LatLon,
	val initialCameraMode: Int,
	val zoom: Double,
	val interactionEnabled: Boolean,
	val cameraPosition: CameraPosition? = null,
) {
	/**
	 * build() always sets interaction on, a fixed camera mode, and no cameraPosition.
	 */
	class Builder {
		private var initialLocation: LatLon = LatLon.nullIsland
		/**
		 * Stays 0.0 unless setZoomLevelToBuildingsApprox is called, which adds its offset to 17.0.
		 * For example, -1.5 gives 15.5.
		 */
		private var zoom: Double = 0.0
		private var styleUrl: String = ""
		private val interactionEnabled: Boolean = true
		private val locationTrackingMode: Int = 32

		fun setInitialLocation(latLon: ILatLon) = apply {
			// The data class needs a LatLon, so any ILatLon is converted.
			this.initialLocation = LatLon(latLon.lat, latLon.lon)
		}

		/**
		 * Set the zoom to match the level that shows open building outlines
		 *
		 * @param zoomLevel the zoom level can be manually adjusted by passing zoomLevel offset parameter of +/-
		 */
		fun setZoomLevelToBuildingsApprox(zoomLevel: Double = 0.0) =
			apply { this.zoom = zoomLevel + 17.0 }


		fun setInitialStyleUrl(styleUrl: String) =
			apply { this.styleUrl = styleUrl }


		fun build() = InitialMapParameters(
			initialStyleUrl = styleUrl,
			initialLocation =  initialLocation,
			initialCameraMode = locationTrackingMode,
			zoom = zoom,
			interactionEnabled = interactionEnabled
		)
	}
}

/*
 * Activates the map's location indicator once a style finishes loading, then signals readiness.
 * The listener is handed to style loading. When called back, it reads the map through the shared
 * reference, sets up the location component for that style, and then invokes onReady.
 */
package com.norvezo.ui.maps

import android.content.Context
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.location.modes.RenderMode
import org.maplibre.android.maps.Style

class MapStyleLoadedListener(

	private val mapboxMapReference: MapboxMapReference,
	private val onReady: () -> Unit,
	private val context: Context,
	private val followUser: Boolean,

	) : Style.OnStyleLoaded {

	override fun onStyleLoaded(style: Style) {
		// A missing map or location component skips the setup, but onReady still fires.
		mapboxMapReference.mapboxMap?.locationComponent?.let { locationComponent ->
			val locationComponentActivationOptions =
				LocationComponentActivationOptions.Builder(context.applicationContext, style).build()
			locationComponent.activateLocationComponent(locationComponentActivationOptions)
			locationComponent.renderMode = RenderMode.COMPASS
			locationComponent.isLocationComponentEnabled = true
			val locationTrackingModeForReplacingStyle =
				if (followUser) {
					CameraMode.NONE
				} else {
					CameraMode.TRACKING_COMPASS
				}
			locationComponent.cameraMode = locationTrackingModeForReplacingStyle
		}
		onReady()
	}
}

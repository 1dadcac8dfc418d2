package com.norvezo.ui.maps

import android.content.Context
import org.maplibre.android.location.LocationComponentActivationOptions
import org.maplibre.android.maps.Style

class MapStyleLoadedListener(

	private val mapboxMapReference: MapboxMapReference,
	private val onReady: () -> Unit,
	private val context: Context,
	private val followUser: Boolean,

	) : Style.OnStyleLoaded {

	override fun onStyleLoaded(style: Style) {
		// Without a map or location component, location setup is skipped, but onReady still runs.
		mapboxMapReference.mapboxMap?.locationComponent?.let { locationComponent ->
			val locationComponentActivationOptions =
				LocationComponentActivationOptions.Builder(context.applicationContext, style).build()
			// Activation comes first, before enabling the component or setting its modes.
			locationComponent.activateLocationComponent(locationComponentActivationOptions)
			locationComponent.renderMode = 4
			locationComponent.isLocationComponentEnabled = true
			val locationTrackingModeForReplacingStyle =
				if (followUser) {
					8
				} else {
					32
				}
			locationComponent.cameraMode = locationTrackingModeForReplacingStyle
		}
		onReady()
	}
}

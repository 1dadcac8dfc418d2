/*
 * Forwards each lifecycle event to the MapView method of the same name, so the map view follows
 * its owner's lifecycle. onCreate receives null, so no saved instance state is restored. ON_ANY
 * and any other event fall through to Unit and are ignored.
 */
package com.norvezo.ui.maps

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.maplibre.android.maps.MapView

internal class MapLifecycleObserver(
    private val mapView: MapView,
    private val mapboxMapReference: MapboxMapReference,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE  -> mapView.onCreate(null)
            Lifecycle.Event.ON_START   -> mapView.onStart()
            Lifecycle.Event.ON_RESUME  -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE   -> mapView.onPause()
            Lifecycle.Event.ON_STOP    -> mapView.onStop()
            // The reference is invalidated first, so anything reading it through
            // MapboxMapReference stops getting the map before the view tears it down.
            Lifecycle.Event.ON_DESTROY -> {
                // Clear the map reference before the MapView is destroyed.
                mapboxMapReference.invalidate()
                mapView.onDestroy()
            }
            else -> Unit
        }
    }
}

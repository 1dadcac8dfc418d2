/*
 * Binds a MapView's lifecycle to the owner's for as long as this composable stays in composition.
 * A new observer replaces the old one whenever the owner, view or reference changes.
 */
package com.norvezo.ui.maps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleOwner
import org.maplibre.android.maps.MapView

@Composable
internal fun MapLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    mapView: MapView,
    mapboxMapReference: MapboxMapReference,
) {
    DisposableEffect(lifecycleOwner, mapView, mapboxMapReference) {
        val observer = MapLifecycleObserver(mapView, mapboxMapReference)
        // When an observer is added, the lifecycle registry replays the events up to the current
        // state. A view registered while the owner is already resumed still gets onCreate, onStart
        // and onResume, in that order.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

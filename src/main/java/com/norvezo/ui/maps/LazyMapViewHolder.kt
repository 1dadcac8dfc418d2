package com.norvezo.ui.maps

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style

/**
 * Keeps a single MapView per holder, so every call of getOrCreateMapView after the first returns
 * the same view instead of building a new one on recomposition.
 */
class LazyMapViewHolder(val mapboxMapReference: MapboxMapReference) {
    private var mapView: MapView? = null

    @SuppressLint("MissingPermission")
    @Composable
    fun getOrCreateMapView(styleUrl: String, cameraPosition: CameraPosition?): MapView {
        val context = LocalContext.current
        val lifecycle = LocalLifecycleOwner.current.lifecycle

        // Initialize MapView once, lazy but stable across recompositions
        if (mapView == null) {
            // Built only when no view exists yet, so later changes to styleUrl or cameraPosition
            // do not reach an already created map.
            val mapParams = InitialMapParameters.InitialMapParametersBuilder()
                .setInitialStyleUrl(styleUrl)
                .setCameraPosition(cameraPosition)
                .setZoomLevelToBuildingsApprox(1.0)
                .build()

            val newMapView = MapView(context)
            // Stored before getMapAsync so that any recomposition from here on skips this creation
            // block.
            mapView = newMapView

            // When the map is ready, the callback loads the style from the initial style URL and
            // passes the map, context, parameters and this holder to StyleLoadedCallback.
            val callback = remember(mapParams, context, this@LazyMapViewHolder) {
                OnMapReadyCallback { mapboxMap ->
                    mapboxMap.setStyle(
                        Style.Builder().fromUri(mapParams.initialStyleUrl),
                        StyleLoadedCallback(mapboxMap, context, mapParams, this@LazyMapViewHolder, false)
                    )
                }
            }
            newMapView.getMapAsync(callback)
        }

        // Keyed on lifecycle, so a new lifecycle owner disposes the old observer and registers a
        // fresh one.
        DisposableEffect(lifecycle) {
            // Forward the lifecycle events to the map view
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // Only start, resume, pause, stop and destroy are forwarded; ON_CREATE and
                    // ON_ANY fall through to the empty branch.
                    Lifecycle.Event.ON_START -> mapView?.onStart()
                    Lifecycle.Event.ON_RESUME -> mapView?.onResume()
                    Lifecycle.Event.ON_PAUSE -> mapView?.onPause()
                    Lifecycle.Event.ON_STOP -> mapView?.onStop()
                    Lifecycle.Event.ON_DESTROY -> mapView?.onDestroy()
                    else -> {}
                }
            }
            lifecycle.addObserver(observer)
            LifecycleObserverDisposable(lifecycle, observer)
        }

        // mapView is set in the block above and nothing here resets it, so this throw is reached
        // only if that assignment did not happen.
        return mapView ?: throw IllegalStateException("The mapview should not be null after initialisation")
    }

    /**
     * A simple disposable handle for attaching lifecycle observers.
     */
    class LifecycleObserverDisposable(
        private val lifecycle: Lifecycle,
        private val observer: LifecycleEventObserver
    ) : DisposableEffectResult {
        /**
         * Runs when the effect leaves composition or its key changes, detaching the observer from
         * the lifecycle.
         */
        override fun dispose() {
            lifecycle.removeObserver(observer)
        }
    }
}

/*
 * Holds a MapLibreMap that may arrive after callers start using it. A Mutex created locked makes
 * applyToMapboxMap and applyToStyle suspend until setMapboxMap attaches a non-null map and unlocks
 * it. Whether the camera is off centre is kept in Compose state: recenterMap clears it, and
 * reloadMapStyle hands it to the style-loaded listener.
 */
package com.norvezo.ui.maps

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.location.modes.CameraMode
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style

class MapboxMapReference private constructor(map: MapLibreMap?) {
    /**
     * Only setMapboxMap and invalidate change this, because the setter is private.
     */
    internal var mapboxMap : MapLibreMap? = map
        private set
    /**
     * Because this is Compose state, composables that read isOffCentreState recompose when it
     * changes.
     */
    private val offCentreState = mutableStateOf(false)

    // Starts locked; released once a map is attached in setMapboxMap
    val mutex = Mutex(true)

    suspend fun applyToMapboxMap(block: MapLibreMap.() -> Unit) {
        // Suspends until the first map is attached; after invalidate the block is skipped.
        mutex.withLock {
            mapboxMap?.let { map -> block.invoke(map) }
        }
    }

    suspend fun applyToStyle(block: Style.() -> Unit) {
        mutex.withLock {
            // The block runs inside the getStyle callback, not directly.
            mapboxMap?.getStyle { style ->
                style.block()
            }
        }
    }

    internal val isOffCentreState: MutableState<Boolean> get() = offCentreState

    @SuppressLint("MissingPermission")
    fun reloadMapStyle(styleUrl: String, context: Context, onLoaded: () -> Unit = {}) {
        // Read before setStyle, so the listener gets the off-centre flag as it was when the reload
        // was requested.
        val isZoomOut = offCentreState.value

        mapboxMap?.setStyle(Style.Builder().fromUri(styleUrl),
                            MapStyleLoadedListener(mapboxMapReference = this, onLoaded, context, isZoomOut))
    }

    fun recenterMap() {
        offCentreState.value = false

        mapboxMap?.apply {
            locationComponent?.cameraMode = CameraMode.TRACKING_COMPASS
        }
    }

    internal fun setMapboxMap(map: MapLibreMap?) {
        // Only the first non-null attach takes effect, because the mutex stays unlocked after
        // that. Passing null leaves it locked, so callers keep waiting.
        if (mutex.isLocked) {
            mapboxMap = map
            if (mapboxMap != null) {
                mapboxMap?.addOnFlingListener(MapFlingListener(this))
                mutex.unlock()
            }
        }
    }

    val cameraPosition: LatLng? get() { return mapboxMap?.cameraPosition?.target }

    fun invalidate() {
        mapboxMap = null
    }

    fun setOffCentre(offCentre: Boolean) {
        this.offCentreState.value = offCentre
    }

    companion object {
        fun create(): MapboxMapReference = MapboxMapReference(null)

        @Composable
        fun rememberMapboxMapReference(): MapboxMapReference = remember { MapboxMapReference(null) }

    }
}

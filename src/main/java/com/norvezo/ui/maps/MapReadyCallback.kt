/*
 * Turns MapLibre's map-ready callback into the resumption of a suspended coroutine. If the map
 * already has a fully loaded style, it publishes the map to the reference, runs onReady and
 * resumes. Otherwise it loads the style from preferences.styleUrl and passes the same continuation
 * and settings to StyleLoadedCallback, which finishes setup and resumes later. Nothing happens
 * once the continuation is no longer active.
 */
package com.norvezo.ui.maps

import android.content.Context
import com.norvezo.domain.MapPreferences
import kotlinx.coroutines.CancellableContinuation
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style

internal class MapReadyCallback(
    private val continuation: CancellableContinuation<Unit>,
    private val mapboxMapReference: MapboxMapReference,
    private val onReady: (() -> Unit)?,
    private val preferences: MapPreferences,
    private val context: Context,
    private val trackUser: Boolean,
    private val zoom: Double,
) : OnMapReadyCallback {
    override fun onMapReady(mapboxMap: MapLibreMap) {
        when {
            continuation.isActive -> {
                when {
                    // style is null until a style has been set, and the comparison with true sends
                    // that case to the loading branch as well.
                    mapboxMap.style?.isFullyLoaded == true -> {
                        mapboxMapReference.setMapboxMap(mapboxMap)
                        onReady?.invoke()
                        // SilentCancelHandler does nothing, so if the waiting coroutine is
                        // cancelled while this resume happens, the Unit result is simply dropped.
                        continuation.resume(Unit, SilentCancelHandler)
                    }
                    else -> {
                        val styleBuilder =
                            Style.Builder()
                                .fromUri(preferences.styleUrl)
                        mapboxMap.setStyle(
                            styleBuilder,
                            StyleLoadedCallback(
                                continuation,
                                mapboxMap,
                                context,
                                trackUser,
                                preferences,
                                mapboxMapReference,
                                zoom,
                                onReady,
                            )
                        )
                    }
                }
            }
        }
    }
}

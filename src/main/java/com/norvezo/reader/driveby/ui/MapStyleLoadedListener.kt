/*
 * Runs the fragment's map setup once the map style has loaded, for two call sites told apart by
 * kind. Kind 0 calls setup directly. Any other kind reports an exception to CrashHandler before
 * rethrowing it.
 */
package com.norvezo.reader.driveby.ui

import com.norvezo.common.CrashHandler
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style

public class MapStyleLoadedListener(
    val fragment: MapBoxFragment,
    val mapboxMap: MapLibreMap,
    val kind: Int
) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        when (kind) {
            0 -> {
                // Setup Map
                fragment.setupMap(mapboxMap, style)
            }
            else -> {
                try {
                    // Setup Map
                    fragment.setupMap(mapboxMap, style)
                } catch (e: Exception) {
                    CrashHandler.uncaughtExceptionInvokedFromJni(e)
                    // The exception is rethrown so the failure still propagates after being
                    // reported.
                    throw e
                }
            }
        }
    }
}

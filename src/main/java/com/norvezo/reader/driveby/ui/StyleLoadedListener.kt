/*
 * Hands a freshly loaded map style to the fragment's setupMap; kind decides whether a failure
 * there is reported first.
 */
package com.norvezo.reader.driveby.ui

import com.norvezo.common.CrashHandler
import org.maplibre.android.maps.Style
import org.maplibre.android.maps.b0_2

class StyleLoadedListener(
    private val fragment: MapBoxFragment,
    private val mapboxMap: b0_2,
    private val kind: Int
) : Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        when (kind) {
            // Kind 0 reports failures to the crash handler before rethrowing
            0 -> {
                try {
                    fragment.setupMap(mapboxMap, style)
                } catch (e: Exception) {
                    CrashHandler.uncaughtExceptionInvokedFromJni(e)
                    // Rethrowing keeps the original exception propagating to whoever invoked
                    // onStyleLoaded.
                    throw e
                }
            }
            else -> {
                // Here any exception propagates unreported.
                fragment.setupMap(mapboxMap, style)
            }
        }
    }
}

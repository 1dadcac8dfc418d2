/*
 * Handles a loaded style in one of two ways, chosen by kind. Kind 0 reads data as a MapStyleItem
 * and redoes map setup for the new style. Any other kind reads data as a screen RectF and logs a
 * per-layer count of rendered features. Kind 0 chains into StyleLayersCallback, so layer
 * visibility is applied after setup on the new style.
 */
package com.norvezo.reader.driveby.ui

import android.graphics.RectF
import app.map.MapStyleItem
import com.norvezo.common.CrashHandler
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style

// Style callback, chosen by kind: 0 finishes a style change,
// any other logs the layers and what they render inside a screen area.
class StyleDebugCallback(val fragment: MapBoxFragment, val mapboxMap: MapLibreMap, val data: Any, val kind: Int) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        when (kind) {
            0 -> {
                val styleItem = data as MapStyleItem
                try {
                    fragment.initMapStyle(mapboxMap)

                    fragment.mapBoxViewModel.invalidateMeterMarkers()
                    fragment.maplibreMap?.getStyle(StyleLayersCallback(fragment, styleItem, 0))

                    fragment.navigationInstructionPresenter?.refreshMapStyle()

                } catch (e: Exception) {
                    // The exception is passed to the crash handler and then rethrown, so the style
                    // load still fails for the caller.
                    CrashHandler.uncaughtExceptionInvokedFromJni(e)
                    throw e
                }
            }

            else -> logLayers(style, fragment, mapboxMap, data as RectF)
        }
    }

    private fun logLayers(style: Style, f: MapBoxFragment, map: MapLibreMap, sweepBounds: RectF) {
        // Reversing the list puts the topmost layer at index 0, so indices follow drawing order
        // from top to bottom. A layer whose query throws is given a count of -1.
        val layers = style.layers.asReversed().mapIndexed { index, layer ->
            val renderedCount = try {
                map.queryRenderedFeatures(sweepBounds, layer.id).size
            } catch (t: Throwable) {
                -1
            }
            Triple(index, layer.id, renderedCount)
        }

        // --- 1) Log in visual order (top→bottom) ---
        val byVisual = buildString {
            appendLine("========== Layers (visual order top→bottom) ==========")
            for ((idx, id, rendered) in layers) {
                appendLine("%3d %-35s rendered=%d".format(idx, id, rendered))
            }
        }
        f.logger.debug(byVisual)

        // --- 2) Log rendered-only layers, sorted by rendered desc ---
        val renderedOnly = buildString {
            appendLine("========== Layers by rendered (desc, >0) ==========")
            // Layers with zero or failed (-1) counts are dropped before sorting; for example,
            // counts 5, 0 and 12 log as 12 then 5.
            layers.asSequence()
                .filter { it.third > 0 }
                .sortedWith(MapBoxFragment.DescendingThirdComparator())
                .forEach { (_, id, rendered) ->
                    appendLine("%-35s rendered=%d".format(id, rendered))
                }
        }
        f.logger.debug(renderedOnly)
    }
}

/*
 * Runs once a map style has loaded and either finishes a style switch or logs a layer dump, chosen
 * by kind. Kind 0 reconfigures the map, invalidates meter markers, asks StyleLayerSyncListener to
 * apply the style item's layer visibility and refreshes navigation instruction styling. Other
 * kinds count the features rendered in a screen rectangle for every layer and write two debug
 * reports.
 */
package com.norvezo.reader.driveby.ui

import android.graphics.RectF
import com.norvezo.common.CrashHandler
import mapstyle.MapStyleItem
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style

class LayerDumpListener(
    private val fragment: MapBoxFragment,
    private val mapLibreMap: MapLibreMap,
    private val value: Any,
    private val kind: Int
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        when (kind) {
            0 -> {
                val activeStyle = value as MapStyleItem
                try {
                    fragment.configureStyle(mapLibreMap)

                    fragment.mapBoxViewModel.invalidateMeterMarkers()
                    fragment.maplibreMap?.getStyle(StyleLayerSyncListener(fragment, activeStyle, 0))
                    fragment.navigationInstructionPresenter?.refreshMapStyle()
                } catch (e: Exception) {
                    // Failures are reported to the crash handler and then rethrown, so the caller
                    // still sees the exception.
                    CrashHandler.uncaughtExceptionInvokedFromJni(e)
                    throw e
                }
            }
            else -> {
                val visibleRect = value as RectF
                val layerData = mutableListOf<Triple<Int, String, Int>>()

                // Index 0 is the topmost layer
                style.layers.asReversed().forEachIndexed { index, layer ->
                    val layerId = layer.id
                    // A layer whose query fails is recorded with count -1 instead of aborting the
                    // dump.
                    val count = try {
                        mapLibreMap.queryRenderedFeatures(visibleRect, layerId).size
                    } catch (e: Throwable) {
                        -1
                    }
                    layerData += Triple(index, layerId, count)
                }

                val header = buildString {
                    appendLine("========== Layers (visual order top→bottom) ==========")
                    layerData.forEach { (index, id, count) ->
                        appendLine("%3d %-35s rendered=%d".format(index, id, count))
                    }
                }

                val sorted = buildString {
                    appendLine("========== Layers by rendered (desc, >0) ==========")
                    // Only positive counts appear here: for a=3, b=0, c=-1, d=7 the header lists
                    // all four layers, while this section lists only a and d, ordered by
                    // MapBoxFragment.ThirdDescendingComparator.
                    layerData.asSequence()
                        .filter { it.third > 0 }
                        .sortedWith(MapBoxFragment.ThirdDescendingComparator())
                        .forEach { (_, id, count) ->
                            appendLine("%-35s rendered=%d".format(id, count))
                        }
                }
                fragment.logger.debug(header)
                fragment.logger.debug(sorted)
            }
        }
    }
}

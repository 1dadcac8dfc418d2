/*
 * Serves three fragment observers through one callback class, chosen by kind: 0 locks or releases
 * screen orientation from a navigation flag, 1 applies GIS settings changes to the map, and any
 * other kind rerenders meter icons on a refresh key. Map work goes through the fragment's
 * maplibreMap and is skipped while that map is null.
 */
package com.norvezo.reader.driveby.ui

import android.content.pm.ActivityInfo
import androidx.lifecycle.lifecycleScope
import com.norvezo.reader.gis.GisSettings
import com.norvezo.reader.gis.StateTransitionScope
import functions.ValueCallback
import kotlinx.coroutines.launch
import org.maplibre.android.maps.Style

class GisSettingsListener(
    private val fragment: MapBoxFragment,
    private val kind: Int
) : ValueCallback {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val isNavigating = p1 as Boolean
                if (isNavigating) {
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                } else {
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    // Stop handling runs in the activity's lifecycle scope, so it is cancelled if
                    // the activity is destroyed first.
                    fragment.activity?.lifecycleScope?.launch {
                        fragment.initNavMapNavRunningStop()
                    }
                }
            }
            1 -> {
                val gisSettings = p1 as GisSettings
                // Settings changes arriving before the map is ready are dropped, not queued; a
                // null ready value also counts as not ready.
                if (fragment.mapReadyState.value == true) {
                    when (gisSettings.transition) {
                        StateTransitionScope.StyleChange -> {
                            val activeStyle = gisSettings.activeStyle
                            // A style change reloads the whole style, and LayerDumpListener kind 0
                            // then reconfigures the map and resyncs layer visibility.
                            val styleOptions = Style.Builder().fromUri(activeStyle.styleUrl)
                            fragment.maplibreMap?.let { map ->
                                map.setStyle(styleOptions, LayerDumpListener(fragment, map, activeStyle, 0))
                            }
                        }
                        StateTransitionScope.LayerChange -> {
                            val activeStyle = gisSettings.activeStyle
                            // A layer change keeps the current style and only resyncs visibility
                            // against the active style's layer list.
                            fragment.maplibreMap?.getStyle(StyleLayerSyncListener(fragment, activeStyle, 0))
                        }
                        StateTransitionScope.None -> {
                            fragment.logger.warn("Gis Settings change raised with none, ignoring")
                        }
                    }
                }
            }
            else -> {
                // Only this exact key triggers a rerender; other strings and null are ignored.
                if (p1 as String? == "refresh_map_box_source") {
                    fragment.maplibreMap?.let { fragment.mapBoxViewModel.renderMeterIcons(it) }
                }
            }
        }
        return Unit
    }
}

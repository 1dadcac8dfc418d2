/*
 * Dispatches a value from the map fragment's observers to one of four reactions, chosen by the
 * kind fixed at construction, so one class can serve several observers. Each branch casts the
 * value to the type its kind expects. Style and layer changes are handed to StyleDebugCallback and
 * StyleLayersCallback with kind 0, and only once the map reports ready.
 */
package com.norvezo.reader.driveby.ui

import android.content.pm.ActivityInfo
import androidx.lifecycle.lifecycleScope
import com.norvezo.reader.gis.GisSettings
import com.norvezo.reader.gis.StateTransitionScope
import kotlinx.coroutines.launch
import org.maplibre.android.maps.Style

// Observer callbacks of the map fragment, chosen by kind: 0 navigation running state,
// 1 map refresh events, 2 GIS settings changes, any other the filter box margin.
class MapBoxEventHandler(val fragment: MapBoxFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A non-Boolean value throws ClassCastException here; true locks the screen
                // orientation while navigation runs.
                if (value as Boolean) {
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                } else {
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    // The stop handler is launched in the activity's lifecycle scope, so nothing
                    // runs when the fragment has no activity.
                    fragment.activity?.lifecycleScope?.launch {
                        fragment.onNavigationStopped()
                    }
                }
            }

            1 -> {
                // Only this exact event string redraws the meter icons; other strings and null are
                // ignored.
                if ((value as String?) == "refresh_map_box_source") {
                    fragment.maplibreMap?.let { fragment.mapBoxViewModel.renderMeterIcons(it) }
                }
            }

            2 -> {
                val settings = value as GisSettings
                // Settings that arrive before the map is ready are dropped, not queued; a null
                // ready state counts as not ready.
                if (fragment.mapReadyState.value == true) {
                    when (settings.transition) {
                        StateTransitionScope.StyleChange -> {
                            val activeStyle = settings.activeStyle
                            // A style change reloads the whole style from its URI, and the kind 0
                            // callback then redoes map setup for it.
                            val styleBuilder = Style.Builder().fromUri(activeStyle.styleUrl)
                            fragment.maplibreMap?.let { map ->
                                map.setStyle(styleBuilder, StyleDebugCallback(fragment, map, activeStyle, 0))
                            }
                        }

                        StateTransitionScope.LayerChange -> {
                            val activeStyle = settings.activeStyle
                            // A layer change keeps the current style and only toggles layer
                            // visibility.
                            fragment.maplibreMap?.getStyle(StyleLayersCallback(fragment, activeStyle, 0))
                        }

                        StateTransitionScope.None -> {
                            fragment.logger.warn("Gis Settings change raised with none, ignoring")
                        }
                    }
                }
            }

            else -> fragment.applyFilterBoxMargin(value as Int)
        }
    }
}

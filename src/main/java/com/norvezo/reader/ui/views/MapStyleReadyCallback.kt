/*
 * Picks a map style from the stored map styles once the map is ready, and loads it. The style
 * loader receives the same holder, context and skip context.
 */
package com.norvezo.reader.ui.views

import android.content.Context
import com.norvezo.common.model.route.Route
import com.norvezo.reader.MapStyleLoader
import com.norvezo.reader.gis.GisSettings
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkipContext
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.OnMapReadyCallback
import org.maplibre.android.maps.Style

/**
 * Applies the default (or else the active) map style once the map is ready
 */
class MapStyleReadyCallback(private val mapHolder: SkipGroupMapView,
                            private val context: Context,
                            private val bulkSkipHandler: GroupSkipContext) : OnMapReadyCallback {

    override fun onMapReady(mapboxMap: MapLibreMap) {
        SkipGroupMapView.Companion // loads the class only

        // Assigned before setStyle, so the holder already has the map when style loading begins.
        mapHolder.mapboxMap = mapboxMap

        // Settings are built from every stored map style returned by the dao.
        val gisSettings = GisSettings.syncAndRetrieve(Route.getInstance().mapStyleDao.getAll())

        // A default style wins; the active style is used only when no default exists.
        val readyStyle = gisSettings.findDefaultStyleOrNull() ?: gisSettings.activeStyle

        val builder = Style.Builder().fromUri(readyStyle.styleUrl)

        mapboxMap.setStyle(builder, MapStyleLoader(context, mapHolder, bulkSkipHandler, 2))
    }
}

/*
 * Supplies built-in dark and light map styles that are used as fallbacks. Each style's URL comes
 * from the current `Route`'s style URL, or from the backup URL when there is no `Route` or it has
 * no URL. Both styles share one due-dates overlay layer.
 */
package com.norvezo.reader.driveby.ui

import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils

import app.map.MapLayerItem
import app.map.MapStyleItem

internal class FallbackMapStyles {

    companion object {
        /**
         * Shared as a single list instance by both fallback styles.
         */
        val dueDateLayer: List<MapLayerItem> = listOf(
            MapLayerItem(
                "Due Dates",
                "due-dates",
                false,
                -1,
                "https://www.reader.example/img/due-dates-reader.png"
            )
        )

        /**
         * The URL is the base plus the dark suffix. A null `Route.getInstance()` or a null
         * `mapStyleUrl` both fall back to `BACKUP_MAP_STYLE_URL`.
         */
        fun buildFallbackDarkStyleItem(): MapStyleItem = MapStyleItem(
            ResourceUtils.getString(R.string.dark_cartodb_carto_map),
            (Route.getInstance()?.mapStyleUrl ?: MapConstants.BACKUP_MAP_STYLE_URL) + MapConstants.DARK_STYLE_URL_SUFFIX,
            false,
            false,
            ResourceUtils.getColor(R.color.pending_dark),
            "",
            dueDateLayer
        )

        /**
         * Same construction as the dark item except for the light suffix, the light pending colour
         * and a fourth argument of true instead of false.
         */
        fun buildFallbackLightStyleItem(): MapStyleItem = MapStyleItem(
            ResourceUtils.getString(R.string.light_cartodb_carto_map),
            (Route.getInstance()?.mapStyleUrl ?: MapConstants.BACKUP_MAP_STYLE_URL) + MapConstants.LIGHT_STYLE_URL_SUFFIX,
            false,
            true,
            ResourceUtils.getColor(R.color.pending_light),
            "",
            dueDateLayer
        )
    }
}

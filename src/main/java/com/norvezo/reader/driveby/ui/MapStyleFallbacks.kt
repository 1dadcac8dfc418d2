/*
 * Builds light and dark MapStyleItem fallbacks. Each joins a base style URL with a config suffix,
 * and both carry the same single hidden due-dates layer.
 */
package com.norvezo.reader.driveby.ui

import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import mapstyle.LayerSetting
import mapstyle.MapStyleItem

class MapStyleFallbacks {

    companion object {
        /**
         * The list is built once with the companion, so both fallback items share this same list
         * instance.
         */
        private val dueDateLayers = listOf(
            LayerSetting(
                "Due Dates",
                "due-dates",
                visible = false,
                icon = -1,
                imageUrl = "https://assets.example/img/due-dates-reader.png"
            )
        )

        fun getDueDateLayer(): List<LayerSetting> = dueDateLayers

        fun buildFallbackLightStyleItem(): MapStyleItem {
            // The base is the current route's mapStyleUrl, or the config backup when there is no
            // route or its URL is null. The suffix is appended with no separator, so base B and
            // suffix S give exactly BS.
            val mapStyleUrl =
                (Route.instance?.mapStyleUrl ?: FenteTecConfig.INSTANCE.getBACKUP_MAP_STYLE_URL()) +
                        FenteTecConfig.INSTANCE.getLIGHT_STYLE_URL_SUFFIX()
            // isCustom false and isDay true mark this as the built-in day style, and the marker
            // icon URL is left empty.
            return MapStyleItem(
                ResourceUtils.getString(R.string.driveby_setting_streets),
                mapStyleUrl,
                isCustom = false,
                isDay = true,
                markerPinColor = ResourceUtils.getColor(R.color.px818181),
                markerIconUrl = "",
                defaultLayers = getDueDateLayer()
            )
        }

        /**
         * This mirrors the light item and differs only in name, URL suffix, isDay false and pin
         * colour.
         */
        fun buildFallbackDarkStyleItem(): MapStyleItem {
            val mapStyleUrl =
                (Route.instance?.mapStyleUrl ?: FenteTecConfig.INSTANCE.getBACKUP_MAP_STYLE_URL()) +
                        FenteTecConfig.INSTANCE.getDARK_STYLE_URL_SUFFIX()
            return MapStyleItem(
                ResourceUtils.getString(R.string.driveby_setting_dark),
                mapStyleUrl,
                isCustom = false,
                isDay = false,
                markerPinColor = ResourceUtils.getColor(R.color.px1C2024),
                markerIconUrl = "",
                defaultLayers = getDueDateLayer()
            )
        }
    }

}

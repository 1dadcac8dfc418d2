/*
 * Groups the map-related turn-by-turn settings (line, tracking, camera and filter configurations
 * plus an icon opacity) and passes each incoming MapInstructionMessage on to them.
 * sendConfiguration hands every message to three child configurations, and each child acts only on
 * the identifiers it knows. It then handles one extra case itself and asks TBTConfig to save the
 * shared instance.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.config

import colours.Colour
import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.MapInstructionMessage
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils
import navigation.overlay.RouteLayers

class MapInstructionConfig {
    /**
     * Gson skips transient fields, so this reference is not part of the saved JSON.
     */
    @Transient
    var mapLayerConfiguration: RouteLayers = RouteLayers.INSTANCE
    var backgroundLineConfiguration = BackgroundLineConfiguration()
    var trackingLineConfiguration = TrackingLineConfiguration()
    var mapCameraConfiguration = MapCameraConfiguration()
    var filterConfig = FilterConfig()
    var meterIconOpacity = 1.0f

    /**
     * The message goes to all three children whatever its genre, and notifyOnChange runs even when
     * no field changed. filterConfig does not receive messages.
     */
    fun sendConfiguration(message: MapInstructionMessage) {
        backgroundLineConfiguration.sendConfiguration(message)
        trackingLineConfiguration.sendConfiguration(message)
        mapCameraConfiguration.sendConfiguration(message)

        when(message.genre) {
            4 -> {
                when(message.identifier) {
                    13L -> {
                        // Uses the same float-bit decoding as the line opacity: the Int bits
                        // become a Float.
                        meterIconOpacity = Float.fromBits(message.value.toInt())
                    }
                }
            }
        }

        TBTConfig.INSTANCE.notifyOnChange()
    }

    enum class RouteLineVisibility {
        Solid,
        Vanishing,
        Hidden
    }

    enum class TrackingLineCalcType {
        Fixed,
        Adaptive,
    }

    companion object {
        /**
         * Order matters here, because index 1 is the default background line colour.
         */
        val preselectedColourOptions = listOf(
            Colour(ResourceUtils.getColor(R.color.Colour_blue_1)) to "Blue",
            Colour(ResourceUtils.getColor(R.color.Colour_blue_2)) to "Light Blue",
            Colour(ResourceUtils.getColor(R.color.Colour_green_1)) to "Green",
            Colour(ResourceUtils.getColor(R.color.Light_Green)) to "Light Green",
            Colour(ResourceUtils.getColor(R.color.Colour_yellow)) to "Yellow",
            Colour(ResourceUtils.getColor(R.color.Colour_torquise)) to "Torquise",
            Colour(ResourceUtils.getColor(R.color.Colour_red_1)) to "Pink",
            Colour(ResourceUtils.getColor(R.color.Colour_pink)) to "Light Pink"
        )
    }
}

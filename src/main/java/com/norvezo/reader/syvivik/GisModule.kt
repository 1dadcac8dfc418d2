/*
 * Gives the map screen its map styles, layer visibility, saved map preferences and device location
 * through IGisSettingsService. Each style call builds a new GisSettings from the stored map styles
 * on the IO dispatcher. It then either converts each MapStyleItem to a MapStyleOption, or finds
 * items by style URL and layer id and passes them to GisSettings. Location fixes arrive through
 * the LocationListener callback, which is registered at construction, and are kept in one
 * StateFlow. Both locationFlow and pollCurrentLocation read that flow. Preferences are kept in
 * ReaderConfig as a JSON string.
 */
package com.norvezo.reader.syvivik

import android.location.Location
import android.location.LocationListener
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MapLayerOption
import com.norvezo.domain.MapSettings
import com.norvezo.domain.MapStyleOption
import com.norvezo.reader.gis.GisSettings
import app.map.MapStyleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class GisModule {
    class GisSettingsServiceImpl : IGisSettingsService, LocationListener {
        private val locationState = MutableStateFlow<Location?>(null)

        /**
         * The listener is registered and connected when the object is built, so locationState
         * stays null until the first valid fix arrives.
         */
        init {
            ReaderLocationManager.also {
                val manager = ReaderLocationManager(ReaderApplication.getAppContext()).apply {
                    registerLocationListener(this@GisSettingsServiceImpl)
                    connect()
                }
            }
        }

        /**
         * styleUri comes from the active style's URL, and every available style is converted, so
         * each option's isActive mirrors its stored item.
         */
        override suspend fun currentMapSettings() =
            withContext(Dispatchers.IO) {
                val gisSettings = currentGisSettings()
                MapSettings(
                    styleUri = gisSettings.activeStyle.styleUrl,
                    availableStyles = gisSettings.availableStyles.map { it.toStyleOption() },
                )
            }

        override suspend fun changeLayerVisibility(style: MapStyleOption, layer: MapLayerOption, visible: Boolean) {
            withContext(Dispatchers.IO) {
                val current = currentGisSettings()
                // Style and layer are found by style URL and layer id; an unknown one changes nothing.
                val styleItem = current.availableStyles.firstOrNull { it.styleUrl == style.styleUri } ?: return@withContext
                val layerItem = styleItem.availableLayers.firstOrNull { it.id == layer.id } ?: return@withContext
                // The change is applied to the same snapshot, current, that the style and layer
                // items were found in.
                GisSettings.changeLayerVisibilityOfActiveStyle(styleItem, layerItem, visible, current)
            }
        }

        override suspend fun changeActiveStyle(style: MapStyleOption) {
            withContext(Dispatchers.IO) {
                val current = currentGisSettings()
                // A style URL that is not among the available styles leaves the selection
                // unchanged.
                val styleItem = current.availableStyles.firstOrNull { it.styleUrl == style.styleUri } ?: return@withContext
                GisSettings.changeSelectedMapStyle(styleItem, current)
            }
        }

        /**
         * Every call reads all map styles from the DAO again, so nothing is cached between public
         * calls.
         */
        private fun currentGisSettings(): GisSettings =
            GisSettings.syncAndRetrieve(Route.getInstance().mapStyleDao.getAll())

        private fun MapStyleItem.toStyleOption() = MapStyleOption(
            title = title,
            styleUri = styleUrl,
            imageUrl = imageUrl,
            accentColour = accentColour,
            isActive = isActive,
            layers = availableLayers.map {
                // The layer's accentColor field fills the option's accentColour.
                MapLayerOption(id = it.id, title = it.title, imageUrl = it.imageUrl, accentColour = it.accentColor, visible = it.visible)
            },
        )

        override val locationFlow: StateFlow<Location?>
            get() = locationState

        override suspend fun getMapPreferences(): MapPreferences =
            withContext(Dispatchers.Default) {
                val jsonPreferences: String? = ReaderConfig.mapPreferences

                // A null or empty stored string gives default MapPreferences instead of being
                // parsed.
                if (jsonPreferences.isNullOrEmpty()) {
                    MapPreferences()
                } else {
                    MapPreferences.fromJsonString(jsonPreferences)
                }
            }

        override fun onLocationChanged(location: Location) {
            // Fixes that fail isValidLocation are dropped, so the flow keeps the last accepted
            // location.
            if (ReaderLocationManager.isValidLocation(location)) {
                locationState.value = location
            }
        }

        /**
         * Returns at once with the last accepted fix, or null if none has arrived yet.
         */
        override fun pollCurrentLocation(): Location? {
            return locationFlow.value
        }

        /**
         * The value is stored as the JSON string that getMapPreferences parses back.
         */
        override suspend fun saveMapPreferences(preferences: MapPreferences) =
            withContext(Dispatchers.Default) {
                ReaderConfig.mapPreferences = MapPreferences.toJsonString(preferences)
            }
    }
}

/*
 * Holds the current map style settings in LiveData, seeded when the holder is created from the
 * default layers. Each style or layer event replaces the whole settings object, so observers
 * always receive a complete value. Every change is derived from the value currently held.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvezo.reader.gis.GisSettings
import mapstyles.LayerItem
import mapstyles.StyleItemEvent

class MapStyleSettingsHolder {

    private val defaultLayers: List<LayerItem> by lazy { MapStylesProvider.getDefaultLayers() }
    /**
     * The lazy default layers are read here, so they are loaded as soon as the holder is
     * constructed.
     */
    private val settings = MutableLiveData(GisSettings.syncAndRetrieve(defaultLayers))
    val liveMapStyle : LiveData<GisSettings> = settings

    fun onGisSettingsChange(alterStyleItemEvent: StyleItemEvent) {
        // Recalculate the whole GisSettings object for the event and publish it
        when (alterStyleItemEvent) {
            is StyleItemEvent.ActiveStyleChange -> {
                // Assigning value directly means onGisSettingsChange must be called on the main
                // thread; reapplyLayers uses postValue instead.
                settings.value =
                        GisSettings.changeSelectedMapStyle(alterStyleItemEvent.styleRequestedActive, readCurrentValue())
            }

            is StyleItemEvent.LayerVisibilityChange -> {
                settings.value =
                        GisSettings.changeLayerVisibilityOfActiveStyle(alterStyleItemEvent.styleItem,
                                alterStyleItemEvent.layerItem, alterStyleItemEvent.visible, readCurrentValue())
            }
        }
    }

    fun readCurrentValue(): GisSettings {
        // The non-null assertion relies on the LiveData having been created with an initial value.
        return liveMapStyle.value!!
    }

    fun reapplyLayers() {
        // Re-post the active style with its first layer's visibility so observers apply the layers again
        val current = readCurrentValue()
        val active = current.activeStyle
        if (active.availableLayers.isNotEmpty()) {
            // Setting the first layer to the visibility it already has changes nothing in effect
            // but still emits a new value. A style with no layers emits nothing.
            val firstLayer = readCurrentValue().activeStyle.availableLayers.first()
            // postValue delivers later on the main thread, so a readCurrentValue call made right
            // after may still return the old settings.
            settings.postValue(GisSettings.changeLayerVisibilityOfActiveStyle(active,
                    firstLayer, firstLayer.visible, current))
        }
    }
}

/*
 * Keeps the map's GIS settings as LiveData, seeded from the stored map styles, and replaces the
 * whole settings value when a style or layer visibility change arrives. onGisSettingsChange sets
 * values synchronously, so it belongs on the main thread; reapplyLayers posts its value and may
 * run from any thread.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.MapSelection
import com.norvezo.common.model.route.Route
import com.norvezo.reader.gis.GisSettings

class MapStyleHolder {
    private val initialStyles = lazy { Route.getInstance().mapStyleDao.getAll() }

    private val _mapStyle = MutableLiveData(GisSettings.syncAndRetrieve(initialStyles.value))
    private val settings: MutableLiveData<GisSettings>
        get() = _mapStyle

    val liveMapStyle: LiveData<GisSettings>
        get() = settings

    /**
     * Throws if the LiveData holds null; the constructor seeds it with a value.
     */
    fun readCurrentValue(): GisSettings = settings.value!!

    fun onGisSettingsChange(alterStyleItemEvent: MapSelection) {
        when (alterStyleItemEvent) {
            is MapSelection.StyleRequested -> _mapStyle.value = GisSettings.changeSelectedMapStyle(
                alterStyleItemEvent.styleRequestedActive, readCurrentValue() )
            is MapSelection.LayerSelection -> _mapStyle.value = GisSettings.changeLayerVisibilityOfActiveStyle(
                alterStyleItemEvent.styleItem, alterStyleItemEvent.layerItem, alterStyleItemEvent.visible, readCurrentValue() )
        }
    }

    /**
     * Re-emits the settings with the first layer set to its current visibility, so observers
     * receive a new value and can redraw the layers. Does nothing when the active style has no
     * layers.
     */
    fun reapplyLayers() {
        if (!readCurrentValue().activeStyle.availableLayers.isEmpty()) {
            val layerItem = readCurrentValue().activeStyle.availableLayers.first()
            val newGisSettings = GisSettings.changeLayerVisibilityOfActiveStyle(
                readCurrentValue().activeStyle, layerItem, layerItem.visible, readCurrentValue())
            _mapStyle.postValue(newGisSettings)
        }
    }
}

/*
 * Keeps map style settings in LiveData, seeded from the stored map styles at construction. Style
 * events replace the value at once through GisSettings, while reapplyLayers posts a recomputed
 * copy.
 */
package com.norvezo.reader.driveby.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.MapStyleEntity
import com.norvezo.reader.gis.AlterStyleItemEvent
import com.norvezo.reader.gis.GisSettings

class MapStyleRepo {
	private val mapStyles: List<MapStyleEntity> by lazy { Route.getInstance().mapStyleDao.all }

	/**
	 * Evaluating this initializer forces the lazy style list, so the DAO query runs during
	 * construction.
	 */
	private val _liveMapStyle = MutableLiveData(GisSettings.syncAndRetrieve(mapStyles))
	val liveMapStyle: LiveData<GisSettings> = _liveMapStyle

	fun readCurrentValue(): GisSettings = liveMapStyle.value!!

	fun reapplyLayers() {
		val currentValue = readCurrentValue()

		if (currentValue.activeStyle.availableLayers.isEmpty()) {
			return
		}

		val firstLayer = readCurrentValue().activeStyle.availableLayers.first()
		// Re-applies the first layer with its unchanged visibility so that GisSettings rebuilds
		// the settings; an empty layer list makes this a no-op.
		val updatedGisSettings = GisSettings.changeLayerVisibilityOfActiveStyle(
			mapStyle = currentValue.activeStyle,
			layer = firstLayer,
			visible = firstLayer.visible,
			currentSettings = currentValue
		)

		// postValue allows calling off the main thread, but readCurrentValue returns the old
		// settings until the post is delivered.
		_liveMapStyle.postValue(updatedGisSettings)
	}

	fun onGisSettingsChange(alterStyleItemEvent: AlterStyleItemEvent) {
		// Both branches use setValue, so this must run on the main thread, and readCurrentValue
		// sees the new settings at once.
		when (alterStyleItemEvent) {
			is AlterStyleItemEvent.ChangeActiveStyleEvent -> {
				val newActiveStyle = GisSettings.changeSelectedMapStyle(
					newStyle = alterStyleItemEvent.styleRequestedActive,
					currentSettings = readCurrentValue()
				)
				_liveMapStyle.value = newActiveStyle
			}
			is AlterStyleItemEvent.ChangeLayerVisibilityEvent -> {
				_liveMapStyle.value = GisSettings.changeLayerVisibilityOfActiveStyle(
					mapStyle = alterStyleItemEvent.styleItem,
					layer = alterStyleItemEvent.layerItem,
					visible = alterStyleItemEvent.visible,
					currentSettings = readCurrentValue()
				)
			}
		}
	}
}

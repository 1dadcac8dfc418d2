/*
 * Form field holding a location in LiveData and remembering the last value assigned through
 * internalData as its saved baseline. Edits made through updateValue are checked against that
 * baseline or against the meter's own location.
 */
package com.norvezo.common.ui.adapter

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.model.Meter
import com.norvezo.reader.db.utils.GeoUtils

class AssetGpsField(override val enabled: Boolean = true, override val assetFormConfiguration: AssetFormConfiguration) : AssetField<Location?>() {

    override val nullable = false
    var before: Location? = null
        private set

    val locationValue = MutableLiveData<Location>()
    override var internalData: Location?
        get() = locationValue.value
        set(value) {
            // Setting internalData moves both the baseline and the live value, so
            // isAlteredSinceLastBeingSaved is false right afterwards; updateValue changes only the
            // live value.
            before = value
            locationValue.value = value
        }
    override fun isAlteredSinceLastBeingSaved() = locationValue.value != before

    override fun updateValue(value: Location?) {
        locationValue.value = value
    }

    override fun onChange(invokedOnChange: () -> Unit) {
        // Each call adds another observer.
        locationValue.observeForever { invokedOnChange.invoke() }
    }

    fun isAlteredFromOriginalData(meter: Meter): Boolean {
        // No edited location counts as unaltered and a missing original as altered; otherwise it
        // is altered only when GeoUtils.getDistance exceeds 0.25.
        val editedValue = locationValue.value ?: return false
        val originalLocation = meter.androidLocation()
        return if (originalLocation == null) true else GeoUtils.getDistance(originalLocation.longitude, originalLocation.latitude, editedValue.longitude, editedValue.latitude) > distanceToleranceMeters
    }

    companion object {
        const val distanceToleranceMeters = 0.25
    }

}

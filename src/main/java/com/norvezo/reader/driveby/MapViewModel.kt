/*
 * Holds the map screen's state as data-binding observables for views to bind to. The user selects
 * either one meter or a circular area, and each setter clears the other. The centered flag starts
 * from ReaderConfig.centerOnCar, and a callback writes every later change of the flag back to that
 * setting. displayMeterDetails carries a request to show the selected meter.
 */
package com.norvezo.reader.driveby

import android.app.Application
import android.location.Location
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.utils.ReaderLocationManager
import org.slf4j.LoggerFactory

class MapViewModel(application: Application) : AndroidViewModel(application) {
    private val logger = LoggerFactory.getLogger(MapViewModel::class.java)

    val centered = ObservableBoolean()
    val canReadPointToPoint = ObservableBoolean()
    val selectedMeter = ObservableField<Meter?>()
    val areaSelection = ObservableField<AreaSelection?>()
    val displayMeterDetails = MutableObservable<DisplayMeterDetails?>()
    val fabReadInProgress = MutableObservable<Boolean>()
    var displayGroupDetails = ObservableField<Any?>()

    var displayHistoricalLocations = false

    /**
     * Mirrors each change of centered into the shared config, so the choice outlives this view
     * model.
     */
    private val centeredCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            ReaderConfig.centerOnCar = centered.get()
        }
    }

    /**
     * Returns an empty string when no meter is selected or no location is known yet.
     */
    val distanceToSelectedMeter: String get() {
        val meter = selectedMeter.get() ?: return ""
        val location = ReaderLocationManager.location ?: return ""
        return meter.distanceFrom(location)
    }

    init {
        // The callback is added before the initial set. Because ObservableBoolean.set notifies
        // only when the value changes, it fires only when the config holds true.
        centered.addOnPropertyChangedCallback(centeredCallback)
        centered.set(ReaderConfig.centerOnCar)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the callback so it does not outlive the view model that owns it.
        centered.removeOnPropertyChangedCallback(centeredCallback)
    }

    fun onDisplayMeterDetailsClick(view: View) {
        // Does nothing when no meter is selected. The request carries no read.
        selectedMeter.get()?.let { displayMeterDetails.postValue(DisplayMeterDetails(meter = it)) }
    }

    fun setAreaSelection(location: Location, radius: Int) {
        areaSelection.set(AreaSelection(location, radius))
        // Clearing the meter keeps the two kinds of selection exclusive, and setSelectedMeter
        // mirrors this.
        selectedMeter.set(null)
    }

    fun setSelectedMeter(meter: Meter) {
        areaSelection.set(null)
        selectedMeter.set(meter)
    }

    data class DisplayMeterDetails(val meter: Meter, val read: Read? = null)

    data class AreaSelection(val location: Location, val radius: Int)
}

/*
 * Turns map view commands into events for the host view. Each command first checks that the meter
 * has the location it needs; if it does, it posts a fixed tag string or the lazy-map parameters,
 * and otherwise it does nothing. populate swaps the meter and calls notifyChange, and the commands
 * read the meter at the moment they are invoked.
 */
package com.norvezo.reader.viewmodel

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.command.IViewCommand
import com.norvezo.common.model.Meter
import com.norvezo.common.viewmodel.SingleEvent
import com.norvezo.reader.screens.garsarel.garsarel.utils.LazyLoadMapParms
import com.norvezo.reader.ui.views.LazyLoadingLayout

class MeterLocationViewModel : BaseObservable() {
    var meter: Meter? = null

    val startGoogleMap = IViewCommand { this.startGoogleMapCommand() }
    val startSecondaryGoogleMap = IViewCommand { this.startSecondaryGoogleMapCommand() }
    /**
     * The view passed in must be a LazyLoadingLayout, otherwise the cast throws
     * ClassCastException.
     */
    val lazyloadMeterMap = IViewCommand { v -> this.displayMeterOnMap(v as LazyLoadingLayout) }

    /**
     * Both start commands share this event, so observers tell primary from secondary by the tag
     * string.
     */
    val actionStartGoogleMap = SingleEvent<String>()
    val actionLazyDisplayMeterMap = MutableLiveData<LazyLoadMapParms>()
    var displayInGoogleMapLink: Boolean = true

    val gpsLocation: String?
        get() = meter?.gpsLocation

    fun populate(meter: Meter?) {
        this.meter = meter
        notifyChange()
    }

    private fun displayMeterOnMap(v: LazyLoadingLayout) {
        if(!hasLocation()) {
            return
        }

        // postValue may be called from any thread and is delivered on the main thread later.
        actionLazyDisplayMeterMap.postValue(LazyLoadMapParms("lazy_display_meter_map", v))
    }

    private fun startGoogleMapCommand() {
        if(!hasLocation()) {
            return
        }
        actionStartGoogleMap.postValue("start_google_map")
    }

    private fun startSecondaryGoogleMapCommand() {
        if(!hasSecondaryLocation()) {
            return
        }
        actionStartGoogleMap.postValue("start_secondary_google_map")
    }

    fun hasLocation(): Boolean {
        // A null meter and hasGps false both count as having no location.
        return meter?.hasGps ?: false
    }

    fun hasSecondaryLocation(): Boolean {
        // Unlike hasLocation, this checks only that secondaryGpsLocation is non-null.
        return meter?.secondaryGpsLocation != null
    }

    fun onGarsaRelFragmentDestroyed() {
        // The last value holds a view reference, and LiveData redelivers it to new observers, so
        // it is cleared here; setValue must run on the main thread.
        actionLazyDisplayMeterMap.setValue(null);
    }
}

/*
 * Data-binding view model for showing a meter's location. It holds the current meter, reports
 * whether primary and secondary GPS locations exist, and exposes three location map commands plus
 * the event and LiveData through which a view is told to open a map or show the meter map lazily.
 * populate swaps the meter and notifies bound views, while setMeter changes it without notifying.
 */
package com.norvezo.reader.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Meter;
import com.norvezo.common.viewmodel.SingleEvent;

import maps.LazyMapEvent;

public final class MeterLocationViewModel extends BaseObservable {
    public MeterLocationViewModel() {
        // Modes 0, 1 and 2 back the start, secondary-start and lazy-load getters in that order.
        LocationMapCommand locationMapCommand = new LocationMapCommand(this, 0);
        this.startGoogleMapCommand = locationMapCommand;
        this.startSecondaryGoogleMapCommand = new LocationMapCommand(this, 1);
        this.lazyloadMeterMapCommand = new LocationMapCommand(this, 2);
        this.actionStartGoogleMap = new SingleEvent();
        this.actionLazyDisplayMeterMap = new MutableLiveData();
        // The map link is shown by default until setDisplayInGoogleMapLink turns it off.
        this.displayInGoogleMapLink = true;
    }

    public Meter meter;
    public final LocationMapCommand startGoogleMapCommand;
    public final LocationMapCommand startSecondaryGoogleMapCommand;
    public final LocationMapCommand lazyloadMeterMapCommand;
    public final SingleEvent actionStartGoogleMap;
    public final MutableLiveData actionLazyDisplayMeterMap;
    public boolean displayInGoogleMapLink;

    public final MutableLiveData<LazyMapEvent> getActionLazyDisplayMeterMap() {
        return this.actionLazyDisplayMeterMap;
    }

    public final SingleEvent<String> getActionStartGoogleMap() {
        return this.actionStartGoogleMap;
    }

    public final boolean getDisplayInGoogleMapLink() {
        return this.displayInGoogleMapLink;
    }

    /**
     * Null while no meter is set.
     */
    public final String getGpsLocation() {
        Meter meter = this.meter;
        if (meter != null) {
            return meter.getGpsLocation();
        }
        return null;
    }

    public final IViewCommand getLazyloadMeterMap() {
        return this.lazyloadMeterMapCommand;
    }

    public final Meter getMeter() {
        return this.meter;
    }

    public final IViewCommand getStartGoogleMap() {
        return this.startGoogleMapCommand;
    }

    public final IViewCommand getStartSecondaryGoogleMap() {
        return this.startSecondaryGoogleMapCommand;
    }

    public final boolean hasLocation() {
        Meter meter = this.meter;
        // Without a meter there is no location, so the answer is false.
        return meter != null ? meter.getHasGps() : false;
    }

    public final boolean hasSecondaryLocation() {
        Meter meter = this.meter;
        // Decided by the secondary location being non-null, not by a flag as hasLocation is.
        return (meter != null ? meter.getSecondaryGpsLocation() : null) != null;
    }

    public final void onGarsaRelFragmentDestroyed() {
        // Resets the lazy map LiveData to null, so observers that attach later get null rather
        // than the last map event.
        this.actionLazyDisplayMeterMap.setValue(null);
    }

    public final void populate(Meter meter) {
        this.meter = meter;
        // notifyChange refreshes every bound property, since all the location getters depend on
        // the meter.
        notifyChange();
    }

    public final void setDisplayInGoogleMapLink(boolean z) {
        this.displayInGoogleMapLink = z;
    }

    public final void setMeter(Meter meter) {
        // Unlike populate, this sends no notification, so bound views keep showing the old meter
        // until the next change notification.
        this.meter = meter;
    }
}

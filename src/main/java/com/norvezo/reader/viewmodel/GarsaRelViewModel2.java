/*
 * A bindable view model that holds one Meter and exposes its primary and secondary GPS locations,
 * three commands and two event channels to a view. populate stores the meter and calls
 * notifyChange, so bound views re-read every property. The location getters return null or false
 * while no meter is set.
 */
package com.norvezo.reader.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Meter;
import com.norvezo.common.viewmodel.SingleEvent;

import mapview.MeterMapEvent;

public final class GarsaRelViewModel2 extends BaseObservable {

    /**
     * Starts true; its setter sends no change notification.
     */
    public boolean displayInGoogleMapLink = true;
    /**
     * The three commands share this view model and differ only by kind 0, 1 and 2; the getters
     * below expose them as IViewCommand.
     */
    public final LocationMapCommand startGoogleMapCommand = new LocationMapCommand(this, 0);
    public final LocationMapCommand startSecondaryGoogleMapCommand = new LocationMapCommand(this, 1);
    public final LocationMapCommand lazyloadMeterMapCommand = new LocationMapCommand(this, 2);
    public final SingleEvent actionStartGoogleMap = new SingleEvent<>();
    public final MutableLiveData actionLazyDisplayMeterMap = new MutableLiveData<>();
    public Meter meter;

    public final MutableLiveData<MeterMapEvent> getActionLazyDisplayMeterMap()             { return actionLazyDisplayMeterMap; }
    public final SingleEvent<String> getActionStartGoogleMap()                      { return actionStartGoogleMap; }
    public final boolean getDisplayInGoogleMapLink()                                { return displayInGoogleMapLink; }
    public final String getGpsLocation()                                                { return meter != null ? meter.getGpsLocation() : null; }
    public final IViewCommand getLazyloadMeterMap()                                     { return lazyloadMeterMapCommand; }
    public final Meter getMeter()                                                       { return meter; }
    public final IViewCommand getStartGoogleMap()                                       { return startGoogleMapCommand; }
    public final IViewCommand getStartSecondaryGoogleMap()                              { return startSecondaryGoogleMapCommand; }
    public final boolean hasLocation()                                                  { return meter != null ? meter.getHasGps() : false; }
    /**
     * True whenever the meter has a non-null secondary location, even an empty string; false when
     * no meter is set.
     */
    public final boolean hasSecondaryLocation()                                         { String secs;
        Meter meter1=this.meter;

        if (meter1 != null) {
            secs=meter1.getSecondaryGpsLocation();
        } else {
            secs=null;
        }
        return secs != null;
    }
    /**
     * Clears the map event so that an observer attached later does not receive the old one;
     * setValue must run on the main thread.
     */
    public final void onGarsaRelFragmentDestroyed()                                  { actionLazyDisplayMeterMap.setValue(null); }
    public final void populate(Meter meter1)                                    {
        meter = meter1;
        notifyChange();
    }
    public final void setDisplayInGoogleMapLink(boolean z)                              { displayInGoogleMapLink = z; }

    /**
     * Unlike populate, this sends no change notification, so bound views keep showing the previous
     * meter until something else notifies them.
     */
    public final void setMeter(Meter meter)                                             { this.meter=meter; }



}

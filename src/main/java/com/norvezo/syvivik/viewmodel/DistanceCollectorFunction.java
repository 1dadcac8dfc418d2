package com.norvezo.syvivik.viewmodel;

import android.location.Location;

import functions.TwoArgFunction;

// Hands a pair of locations to the distance-to-meter collector's location check.
public final class DistanceCollectorFunction implements TwoArgFunction {

    @Override
    public Object invoke(Object o, Object o2) {
        // Both arguments are cast to Location, so any other type throws ClassCastException.
        return LocateMeterViewModel$launchDistanceToMeterCollector$1.locationsEqual( (Location) o, (Location)o2);
    }
}

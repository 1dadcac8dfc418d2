/*
 * Adapts a two-argument Kotlin function to handleLocations by casting both arguments to Location,
 * so any other argument type throws ClassCastException.
 */
package com.norvezo.syvivik.viewmodel;

import android.location.Location;

public final class LocateMeterDistanceFunction implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object location, Object location2) {
        return LocateMeterViewModel$launchDistanceToMeterCollector$1.handleLocations((Location) location, (Location) location2);
    }
}

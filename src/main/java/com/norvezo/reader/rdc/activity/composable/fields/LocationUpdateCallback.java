/*
 * Location callback that turns the first reported fix into a field update. On each result it first
 * unregisters itself from the fused location client. It then takes the first location, if any,
 * asks the location field state to build an update from it, and sends that update through the
 * host.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.norvezo.reader.rdc.activity.FieldMutationSender;
import com.norvezo.reader.rdc.viewmodel.FieldState;
import com.norvezo.reader.rdc.viewmodel.FieldUpdate;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import util.EventSender;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LocationUpdateCallback extends LocationCallback {
    /**
     * The client this callback was registered with; it is needed to unregister the same instance.
     */
    public final FusedLocationProviderClient locationClient;
    public final EventSender host;
    public final FieldState.LocationState state;

    public LocationUpdateCallback(FusedLocationProviderClient locationClient, EventSender host, FieldState.LocationState state) {
        this.locationClient = locationClient;
        this.host = host;
        this.state = state;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // One-shot request: stop listening after the first result
        locationClient.removeLocationUpdates(this);
        // A null result or a null location list both fall back to an empty list. In that case
        // location ends up null and updateFactory is called with null.
        List<Location> locations = result != null ? result.getLocations() : null;
        List list = locations != null ? locations : CollectionsKt.emptyList();
        Location location = (Location) CollectionsKt.firstOrNull(list);
        // host must be a FieldMutationSender at run time, because the send below casts it.
        FieldUpdate update = state.updateFactory(location);
        ((FieldMutationSender) host).send(update);
    }
}

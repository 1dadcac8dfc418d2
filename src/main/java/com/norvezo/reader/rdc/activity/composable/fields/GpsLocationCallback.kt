package com.norvezo.reader.rdc.activity.composable.fields

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import com.norvezo.reader.rdc.viewmodel.FieldState

/**
 * One-shot callback for location updates. Forwards the first result and unregisters itself.
 */
class GpsLocationCallback(
    private val client: FusedLocationProviderClient,
    private val pipeline: EventSender<FieldUpdate>,
    private val gpsState: FieldState.LocationState,
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // Stop listening after the first update – treat this as a single-shot reading
        client.removeLocationUpdates(this)
        // An empty location list yields null, which is still sent, so the field
        // is updated even without a fix.
        val location = locationResult.locations.firstOrNull()
        pipeline.send(gpsState.updateFactory(location))
    }
}

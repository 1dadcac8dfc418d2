/*
 * Turns each emitted device location into a map point and passes it, with a time read from the
 * notifier's clock and the zone list fixed at construction, to the notifier's evaluate call.
 */
package com.norvezo.reader.bravarix.viewmodel.safeguard

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector
import org.maplibre.geojson.Point

/**
 * Flow collector that evaluates locations against safeguard zones.
 */
class LocationEvaluator(
    private val notifier: SafeguardZoneNotifier,
    private val zones: List<ZoneBounds>
) : FlowCollector<Location> {

    override suspend fun emit(location: Location) {
        val timestamp = notifier.clock()
        // fromLngLat takes longitude before latitude.
        val locationPoint = Point.fromLngLat(location.longitude, location.latitude)

        notifier.evaluate(
            zones = zones,
            locationPoint = locationPoint,
            timestampMs = timestamp
        )
    }
}

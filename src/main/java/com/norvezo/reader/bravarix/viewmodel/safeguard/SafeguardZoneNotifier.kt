package com.norvezo.reader.bravarix.viewmodel.safeguard

import android.location.Location
import com.norvezo.domain.SafeguardZone
import com.norvezo.domain.SafeguardZoneArrival
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.maplibre.geojson.Point

/**
 * Watches the reader's location against the safeguard zones and reports each arrival in a zone.
 * An arrival is the move from outside a zone to inside it; a zone entered again within two
 * minutes of its last arrival is not reported again. Zones are loaded once on start; a failed
 * load is reported on [zoneLoadErrors] and tried again after five seconds.
 */
class SafeguardZoneNotifier private constructor(
    private val scope: CoroutineScope,
    private val locationFlow: StateFlow<Location?>,
    private val loadZones: suspend () -> List<SafeguardZone>,
    val clock: () -> Long,
) {
    private val mutableArrivals = MutableSharedFlow<SafeguardZoneArrival>(extraBufferCapacity = 4)
    val arrivals: SharedFlow<SafeguardZoneArrival> = mutableArrivals

    private val mutableZoneLoadErrors = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val zoneLoadErrors: SharedFlow<String> = mutableZoneLoadErrors

    /** Ids of the zones the last location was inside. */
    private val insideZoneIds = HashSet<Long>()

    /** Time of the last reported arrival, by zone id. */
    private val lastArrivalMs = HashMap<Long, Long>()

    fun start() {
        scope.launch {
            val zones = loadZoneBounds()
            if (zones.isEmpty()) return@launch
            val evaluator = LocationEvaluator(this@SafeguardZoneNotifier, zones)
            locationFlow.collect { location ->
                if (location != null) evaluator.emit(location)
            }
        }
    }

    private suspend fun loadZoneBounds(): List<ZoneBounds> {
        while (true) {
            try {
                // Zones whose polygon has too few points to enclose anything are left out.
                return loadZones().mapNotNull { ZoneBounds.from(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                mutableZoneLoadErrors.tryEmit(e.message ?: e.javaClass.simpleName)
                delay(SafeguardTimeouts.FIVE_SECONDS_MILLIS)
            }
        }
    }

    suspend fun evaluate(zones: List<ZoneBounds>, locationPoint: Point, timestampMs: Long) {
        for (bounds in zones) {
            val id = bounds.zone.id
            if (bounds.contains(locationPoint)) {
                // Only the move from outside to inside counts as an arrival.
                if (insideZoneIds.add(id)) {
                    val last = lastArrivalMs[id]
                    if (last == null || timestampMs - last >= SafeguardTimeouts.TWO_MINUTES_MILLIS) {
                        lastArrivalMs[id] = timestampMs
                        mutableArrivals.emit(SafeguardZoneArrival(bounds.zone))
                    }
                }
            } else {
                insideZoneIds.remove(id)
            }
        }
    }

    companion object {
        fun create(
            scope: CoroutineScope,
            locationFlow: StateFlow<Location?>,
            loadZones: suspend () -> List<SafeguardZone>,
        ): SafeguardZoneNotifier =
            SafeguardZoneNotifier(scope, locationFlow, loadZones, System::currentTimeMillis)
    }
}

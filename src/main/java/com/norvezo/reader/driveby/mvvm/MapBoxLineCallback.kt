/*
 * Handles two kinds of map callback. Kind 0 removes the given polyline from the map and clears the
 * view model's circle polyline reference. Any other kind treats the target as a per-meter
 * predicate and writes its answer into each feature's display_marker. When a meter that was moved
 * off a duplicate location changes visibility, its spider leg line follows, and the root meter id
 * is sent so the lines can be redrawn.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.reader.db.utils.JsonUtils2
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Feature

class MapBoxLineCallback(
    private val target: Any,
    private val viewModel: MapBoxViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val polyline = p1 as Polyline
                val mapboxMap = target as MapLibreMap
                mapboxMap.removePolyline(polyline)
                viewModel.circlePolyline = null
            }
            else -> {
                val featureByMid = p1 as Map<Int, Feature>
                for ((meterId, feature) in featureByMid) {
                    val shouldShow = (target as (Int) -> Boolean).invoke(meterId)
                    val existing = JsonUtils2.safeBoolean(feature.getProperty("display_marker"))
                    // Only changed flags are written, so features already in the right state cause
                    // no line change and no send.
                    if (shouldShow != existing) {
                        feature.addBooleanProperty("display_marker", shouldShow)
                        val moveInfo = viewModel.duplicateLocationMeters[meterId]
                        if (moveInfo is DuplicateMovedMeter) {
                            moveInfo.spiderLegFeature.addBooleanProperty("display_moved_line", shouldShow)
                            // trySend does not suspend; if the channel cannot take the id right
                            // now, the id is not delivered.
                            viewModel.meterMarkerChannel.duplicateLocationMetersLinesUiUpdateChannel.trySend(moveInfo.rootMeterId)
                        }
                    }
                }
            }
        }
    }
}

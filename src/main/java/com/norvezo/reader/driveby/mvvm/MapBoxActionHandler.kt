/*
 * Wraps one of two map callbacks as a plain (Any?) -> Any function, chosen by kind. With kind 0 it
 * syncs each marker feature's display_marker flag with a predicate and queues line redraws for
 * moved duplicate meters. Any other kind removes a circle polyline from the map and clears the
 * view model's circleOverlay. target and the invoke argument are cast to the types each branch
 * expects, so the caller must pair them with the matching kind.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.reader.db.utils.safeBoolean
import org.maplibre.android.annotations.Polyline
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Feature

class MapBoxActionHandler(
    private val target: Any,
    private val viewModel: MapBoxViewModel,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // actionToApplyChangeToDisplayMarkerPropertyToMarkerFeatures
                invokeActionToApplyChangeToDisplayMarkerPropertyToMarkerFeatures(
                    target as (Any?) -> Any?, p1 as Map<Int, Feature>
                )
            }
            else -> {
                // Clear circle draws callback
                invokeClearCircleDrawsCallback(target as MapLibreMap, p1 as Polyline)
            }

        }
        return Unit
    }

    private fun invokeActionToApplyChangeToDisplayMarkerPropertyToMarkerFeatures(
        shouldHaveDisplayMarkerTrue: (Any?) -> Any?,
        markerDictionary: Map<Int, Feature>
    ) {
        for (entry in markerDictionary) {
            // The predicate receives the marker id and must return a Boolean. Only features whose
            // stored flag differs from it are rewritten.
            val shouldHaveDisplayMarkerTrue = shouldHaveDisplayMarkerTrue.invoke(entry.key) as Boolean
            if (shouldHaveDisplayMarkerTrue !=
                entry.value.getProperty("display_marker").safeBoolean()
            ) {
                entry.value.addBooleanProperty(
                    "display_marker",
                    shouldHaveDisplayMarkerTrue
                )
                val sourceMarker = viewModel.markerListCache[entry.key]
                if (sourceMarker is DuplicateMovedMeter) {
                    sourceMarker.spiderLegFeature.addBooleanProperty(
                        "display_moved_line",
                        shouldHaveDisplayMarkerTrue
                    )
                    // Queues the root meter id so that group's duplicate-location lines are
                    // redrawn. The channel is unlimited, so trySend cannot fail for lack of
                    // capacity.
                    viewModel.channels.duplicateLocationMetersLinesUiUpdateChannel.trySend(sourceMarker.rootMeterId)
                }
            }
        }
    }

    private fun invokeClearCircleDrawsCallback(
        mapboxMap: MapLibreMap,
        polyline: Polyline
    ) {
        mapboxMap.removePolyline(polyline)
        viewModel.circleOverlay = null
    }
}

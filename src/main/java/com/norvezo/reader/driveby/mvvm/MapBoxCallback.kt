/*
 * Runs one untyped callback whose behaviour is chosen by kind, casting both the target and the
 * argument to whatever that kind expects. Kind 0 brings each meter feature's read status icon in
 * line with the view model's marker status. Kinds 1 and 2 reset camera flags on the view model,
 * and any other kind turns map scrolling back on. A target or argument of the wrong type for the
 * kind fails with a ClassCastException.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.utils.JsonUtils2
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.geojson.Feature

class MapBoxCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val featureByMid = p1 as Map<Int, Feature>
                val unfiltered = Route.getInstance().unfilteredRouteItems
                for (entry in featureByMid) {
                    val meterId = entry.key
                    val feature = entry.value
                    // Meters missing from the unfiltered route are skipped, and their feature is
                    // left as it is.
                    val meter = unfiltered.getByMid(meterId) ?: continue
                    val viewModel = target as MapBoxViewModel
                    val expectedMarker = viewModel.meterMarkerStatus(meter)
                    // -1 can never equal an enum ordinal, so a value that falls back to the
                    // default is always rewritten.
                    val existing = feature.getProperty("read_status_icon")
                        ?.let { JsonUtils2.safeInt(it, -1) }

                    // Only set if different
                    if (existing == null || expectedMarker.ordinal != existing) {
                        feature.addNumberProperty("read_status_icon", expectedMarker.ordinal)
                    }
                }
            }
            1 -> {
                val isUserInteracting = p1 as Boolean
                val viewModel = target as MapBoxViewModel
                // Auto-centering is marked finished. A new one is queued only when the user is not
                // interacting and drive-by is not paused: (false, not paused) sets
                // pendingAutoCenter, while (true, any) leaves it as it was.
                viewModel.autoCenterInProgress = false
                if (!isUserInteracting && !viewModel.driveByPaused) {
                    viewModel.pendingAutoCenter = true
                }
            }
            2 -> {
                // The cast only checks that the argument is a Boolean; its value is not used.
                p1 as Boolean
                (target as MapBoxViewModel).outOfPlace = false
            }
            else -> {
                p1 as Boolean
                (target as MapLibreMap).getUiSettings().setScrollGesturesEnabled(true)
            }
        }
    }
}

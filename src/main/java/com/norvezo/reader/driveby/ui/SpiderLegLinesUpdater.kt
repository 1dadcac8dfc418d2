/*
 * A callback that ignores its feature map. It sets every spider-leg meter of a duplicate-location
 * root to the given spiderified state, shows or hides its moved-line property to match, then
 * requests a redraw of that root's lines by sending meterId. Each leg id is looked up and cast to
 * DuplicateMovedMeter, so an id missing from duplicateLocationMeters throws.
 */
package com.norvezo.reader.driveby.ui

import com.norvezo.reader.driveby.mvvm.Spiderifiable
import com.norvezo.reader.driveby.mvvm.DuplicateMovedMeter
import com.norvezo.reader.driveby.mvvm.DuplicateRootMeter
import org.maplibre.geojson.FeatureCollection

class SpiderLegLinesUpdater(
    private val spiderLegSource: Spiderifiable,
    private val fragment: MapBoxFragment,
    private val meterId: Int,
    private val spiderified: Boolean
) : (Map<String, FeatureCollection>) -> Unit {

    override fun invoke(features: Map<String, FeatureCollection>) {
        (spiderLegSource as DuplicateRootMeter).spiderLegMeterIds.forEach { id ->
            (fragment.mapBoxViewModel.duplicateLocationMeters[id] as DuplicateMovedMeter).let {
                it.spiderLegFeature.addBooleanProperty("display_moved_line", spiderified)
                it.isCurrentlySpiderified = spiderified
            }
        }

        // trySend never suspends; if the channel cannot take the id right away, this redraw
        // request is dropped.
        fragment.mapBoxViewModel.meterMarkerChannel.duplicateLocationMetersLinesUiUpdateChannel.trySend(meterId)
    }
}

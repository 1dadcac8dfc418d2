/*
 * Drains the pending root meter ids from the channel. For each one, it puts that root's spider-leg
 * features into a GeoJSON source named line-source-<rootId>, adding the source the first time and
 * replacing its data afterwards.
 */
package com.norvezo.reader.driveby.mvvm

import org.maplibre.android.maps.Style
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.FeatureCollection

fun MapBoxViewModel.updateLineSources(style: Style) {
    while (!meterMarkerChannel.duplicateLocationMetersLinesUiUpdateChannel.isEmpty) {
        val rootId = meterMarkerChannel.duplicateLocationMetersLinesUiUpdateChannel.tryReceive()
        if (rootId.isSuccess) {
            val source = style.getSource("line-source-${rootId.getOrNull()}") as? GeoJsonSource
            // The casts are unchecked, so each received id must map to a DuplicateRootMeter and
            // each leg id to a DuplicateMovedMeter.
            val rootMeter = duplicateLocationMeters[rootId.getOrNull()] as DuplicateRootMeter
            val spokeFeatures = rootMeter.spiderLegMeterIds.map { id ->
                duplicateLocationMeters[id].let { (it as DuplicateMovedMeter) }.spiderLegFeature
            }
            if (source == null) {
                style.addSource(
                    GeoJsonSource(
                        "line-source-${rootId.getOrNull()}",
                        FeatureCollection.fromFeatures(spokeFeatures)
                    )
                )
            } else {
                source.setGeoJson(FeatureCollection.fromFeatures(spokeFeatures))
            }
        }
    }
}

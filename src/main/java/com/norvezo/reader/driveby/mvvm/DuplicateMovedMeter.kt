/*
 * A displaced duplicate-location meter with its root meter id, moved position and spider-leg
 * feature.
 */
package com.norvezo.reader.driveby.mvvm

import org.maplibre.geojson.Feature

data class DuplicateMovedMeter(
    override val meterId: Int,
    val rootMeterId: Int,
    val movedLonLatString: String,
    val spiderLegFeature: Feature,
    override var isCurrentlySpiderified: Boolean
) : Spiderifiable

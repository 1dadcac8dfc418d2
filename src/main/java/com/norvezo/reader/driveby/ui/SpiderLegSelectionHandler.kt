/*
 * Acts as a one-argument function that ignores its map argument. It sets the moved-line display
 * flag on every spider leg of one duplicate root meter, then sends updateKey to the lines UI
 * channel.
 */
package com.norvezo.reader.driveby.ui

import com.norvezo.reader.driveby.mvvm.DuplicateMovedMeter
import com.norvezo.reader.driveby.mvvm.DuplicateRootMeter

internal class SpiderLegSelectionHandler(
    private val repository: DuplicateRootMeter,
    private val fragment: MapBoxFragment,
    private val updateKey: Int,
    private val displayMovedLine: Boolean
) : (Map<*, *>) -> Unit {
    override fun invoke(ignored: Map<*, *>) {
        // The cast below
        // requires each leg id to map to a DuplicateMovedMeter.
        val spiderifiableMeter = repository

        // An id absent from duplicateLocationMeters yields null, and the cast then throws, ending
        // the loop partway through.
        spiderifiableMeter.spiderLegMeterIds.forEach { id ->
            val duplicateMovedMeter =
                fragment.mapBoxViewModel.duplicateLocationMeters[id] as DuplicateMovedMeter
            duplicateMovedMeter.spiderLegFeature.addBooleanProperty(
                "display_moved_line",
                displayMovedLine
            )
            // This flag is kept equal to the display_moved_line property just written on the
            // feature.
            duplicateMovedMeter.isCurrentlySpiderified = displayMovedLine
        }
        // trySend does not suspend. Its result is ignored, so a key the channel cannot accept is
        // dropped silently.
        fragment.mapBoxViewModel.meterMarkerChannel.duplicateLocationMetersLinesUiUpdateChannel.trySend(
            updateKey
        )
    }
}

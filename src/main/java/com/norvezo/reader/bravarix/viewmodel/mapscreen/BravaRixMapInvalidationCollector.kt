/*
 * Turns data invalidations into map events on the map state's feature update channel. A sequence
 * change sends the new route id sequence, an item change sends that meter's id, and a RenviTia
 * change sends nothing.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.reader.bravarix.viewmodel.DataInvalidationType
import com.norvezo.reader.bravarix.viewmodel.BravarixDataInvalidation
import kotlinx.coroutines.flow.FlowCollector

internal class BravaRixMapInvalidationCollector(
    private val bravaRixMapState: BravaRixMapState,
): FlowCollector<BravarixDataInvalidation> {
    override suspend fun emit(value: BravarixDataInvalidation) {
        when (value.dataInvalidationType) {
            // The cast follows the type tag, so a mismatched tag throws ClassCastException.
            DataInvalidationType.MeterMapListInvalidation -> bravaRixMapState.featureUpdateChannel.send(MapEventChannel.MapEvent.CollectionScopeUpdate((value as BravarixDataInvalidation.ListSequenceInvalidation).newRouteIdSequence))
            DataInvalidationType.RenviTiaInvalidation -> {}
            DataInvalidationType.ListItemContentInvalidation -> bravaRixMapState.featureUpdateChannel.send(MapEventChannel.MapEvent.PerMidUpdate((value as BravarixDataInvalidation.ListItemContentInvalidation).mid))
        }
    }
}

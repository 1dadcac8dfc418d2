/*
 * Collects data invalidation events and passes only list-item-content ones on to the map state,
 * which invalidates the meter with that id; other types are dropped.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import com.norvezo.reader.bravarix.viewmodel.DataInvalidationType
import com.norvezo.reader.bravarix.viewmodel.BravarixDataInvalidation
import kotlinx.coroutines.flow.FlowCollector

class InvalidationCollector(private val state: BravaRixMapState) : FlowCollector<BravarixDataInvalidation> {
    override suspend fun emit(value: BravarixDataInvalidation) {
        if (value.dataInvalidationType == DataInvalidationType.ListItemContent) {
            // The type check above is what makes this cast to the content variant hold.
            state.invalidateMeter((value as BravarixDataInvalidation.ListItemContentInvalidation).mid)
        }
    }
}

/*
 * Applies each DataInvalidation from a flow to the meter list adapter, branching on its type tag.
 * A sequence change replaces the list order, a content change refreshes one row and may scroll,
 * and a group change refreshes the group's row.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.domain.RouteSequenceData
import com.norvezo.reader.bravarix.viewmodel.DataInvalidation
import com.norvezo.reader.bravarix.viewmodel.DataInvalidationType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class BravarixInvalidationCollector(
    private val adapter: MeterListRecyclerAdapter,
    private val scrollCallback: (Int) -> Unit,
    private val routeSequenceFlow: StateFlow<RouteSequenceData>
) : FlowCollector<DataInvalidation> {
    override suspend fun emit(value: DataInvalidation) {
        when (value.dataInvalidationType) {
            DataInvalidationType.ListSequence -> {
                // The cast relies on the type tag matching the subclass; a mismatched pair throws
                // ClassCastException here.
                value as DataInvalidation.ListSequenceInvalidation
                adapter.updateListSequence(value.newRouteIdSequence)

            }
            DataInvalidationType.ListItemContent -> {
                value as DataInvalidation.ListItemContentInvalidation
                adapter.updateMeterContent(value.mid)
                if (value.scrollToInvalidatedMeter) {
                    // The scroll target is the active position read from the state flow at this
                    // moment, after the row update.
                    val currentPosition = routeSequenceFlow.value.activeMidPosition
                    scrollCallback(currentPosition)
                }
            }

            DataInvalidationType.RenviTiaContent -> {
                // A group's row is keyed by its group id; its meters' rows follow through their
                // own content invalidations.
                value as DataInvalidation.RenviTiaInvalidation
                adapter.updateMeterContent(value.gid.gid)
            }
        }
    }
}

package com.norvezo.reader.bravarix.ui

import com.norvezo.domain.RouteSequenceData
import com.norvezo.reader.bravarix.viewmodel.DataInvalidationType
import com.norvezo.reader.bravarix.viewmodel.BravarixDataInvalidation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class BravarixInvalidationCollector(
    private val adapter: MeterListRecyclerAdapter,
    private val scrollCallback: (Int) -> Unit,
    private val routeSequenceFlow: StateFlow<RouteSequenceData>
) : FlowCollector<BravarixDataInvalidation> {
    override suspend fun emit(value: BravarixDataInvalidation) {
        when (value.dataInvalidationType) {
            DataInvalidationType.ListSequence -> {
                // The type enum must match the subclass; a mismatched pair throws
                // ClassCastException here.
                value as BravarixDataInvalidation.ListSequenceInvalidation
                adapter.updateListSequence(value.newRouteIdSequence)

            }
            DataInvalidationType.ListItemContent -> {
                value as BravarixDataInvalidation.ListItemContentInvalidation
                adapter.updateMeterContent(value.mid)
                if (value.scrollToInvalidatedMeter) {
                    // The position is read from the flow when this runs, not derived from the
                    // invalidated mid, so the scroll follows the active meter.
                    val currentPosition = routeSequenceFlow.value.activeMidPosition
                    scrollCallback(currentPosition)
                }
            }

            DataInvalidationType.ListFull -> {
                // ListFull carries no ids of its own; the list is rebuilt from the flow's current
                // value.
                val routeIds = routeSequenceFlow.value.routeIds
                adapter.updateListContent(routeIds)
            }
        }
    }
}

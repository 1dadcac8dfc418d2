package com.norvezo.reader.bravarix.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class BravarixInvalidationCollector(
    private val meterListState: MeterListState,
) : FlowCollector<DataInvalidation> {
    override suspend fun emit(value: DataInvalidation) {
        // The type tag picks the subclass to cast to, so a tag on the wrong subclass throws
        // ClassCastException. Sequence changes reach the list through its route sequence flow.
        when (value.dataInvalidationType) {
            DataInvalidationType.ListSequence -> {}
            DataInvalidationType.RenviTiaContent -> meterListState.invalidateRenviTia(value as DataInvalidation.RenviTiaInvalidation)
            DataInvalidationType.ListItemContent -> meterListState.invalidateMeter((value as DataInvalidation.ListItemContentInvalidation).mid)
        }
    }
}

package com.norvezo.reader.bravarix.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class BravarixInvalidationCollector(
    private val meterListState: MeterListState,
) : FlowCollector<BravarixDataInvalidation> {
    override suspend fun emit(value: BravarixDataInvalidation) {
        // The type tag picks the subclass to cast to, so a tag on the wrong subclass throws
        // ClassCastException. Map-list changes are ignored here.
        when (value.dataInvalidationType) {
            DataInvalidationType.MeterMapListInvalidation -> {}
            DataInvalidationType.RenviTiaInvalidation -> meterListState.invalidateRenviTia(value as BravarixDataInvalidation.RenviTiaInvalidation)
            DataInvalidationType.ListItemContentInvalidation -> meterListState.invalidateMeter((value as BravarixDataInvalidation.ListItemContentInvalidation).mid)
        }
    }
}

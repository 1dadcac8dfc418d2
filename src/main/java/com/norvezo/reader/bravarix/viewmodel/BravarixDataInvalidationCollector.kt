/*
 * Applies data invalidations to a MeterListState: a meter-content change invalidates that mid, a
 * RenviTia change passes the whole invalidation on, and sequence changes are ignored.
 */
package com.norvezo.reader.bravarix.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class BravarixDataInvalidationCollector(
    private val meterListState: MeterListState
) : FlowCollector<BravarixDataInvalidation> {

    override suspend fun emit(value: BravarixDataInvalidation) {
        // ListSequence changes nothing in the list state.
        when (value.dataInvalidationType) {
            DataInvalidationType.ListSequence -> {
                // no-op
            }

            DataInvalidationType.ListItemContent -> {
                // The cast relies on the invalidation type matching the subclass, and a mismatch
                // throws ClassCastException.
                val mIdInvalidation = value as BravarixDataInvalidation.ListItemContentInvalidation
                meterListState.invalidateMeter(mIdInvalidation.mid)
            }

            DataInvalidationType.RenviTiaContent -> {
                val amrInvalidation = value as BravarixDataInvalidation.RenviTiaInvalidation
                meterListState.invalidateRenviTia(amrInvalidation)
            }
        }
    }
}

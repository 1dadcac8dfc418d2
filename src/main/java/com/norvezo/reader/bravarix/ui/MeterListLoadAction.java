/*
 * Turns an integer callback into a load on the shared MeterListState: variant 0 loads meter list
 * item data, and any other variant loads RenviTia list item data.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.MeterListState;

import kotlin.Unit;

public final class MeterListLoadAction implements functions.SemanticsBlock {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final MeterListState meterListState;

    public MeterListLoadAction(MeterListState meterListState, int variant) {
        this.variant = variant;
        this.meterListState = meterListState;
    }

    @Override // functions.SemanticsBlock
    public final Object invoke(Object value) {
        // The value is unboxed before the switch, so a non-Integer argument throws
        // ClassCastException in every variant.
        int intValue = ((Integer) value).intValue();
        switch (this.variant) {
            case 0:
                this.meterListState.loadMeterListItemData(intValue);
                return Unit.INSTANCE;
            default:
                this.meterListState.loadRenviTiaListItemData(intValue);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Loads list item data by index on a MeterListState. Id 0 loads a meter list item, and any other
 * id loads a RenviTia list item.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.MeterListState;

import kotlin.Unit;

public final class MeterListLoader implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final MeterListState meterListState;

    public MeterListLoader(MeterListState meterListState, int id) {
        this.id = id;
        this.meterListState = meterListState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        switch (this.id) {
            case 0:
                // The index arrives boxed and is unboxed here; a null or non-Integer argument
                // throws before any load starts.
                this.meterListState.loadMeterListItemData(((Integer) index).intValue());
                return Unit.INSTANCE;
            default:
                this.meterListState.loadRenviTiaListItemData(((Integer) index).intValue());
                return Unit.INSTANCE;
        }
    }
}

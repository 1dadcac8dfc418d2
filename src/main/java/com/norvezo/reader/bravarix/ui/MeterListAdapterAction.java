/*
 * Binds a list adapter and a position into callbacks. Variant 0 reports whether the position
 * equals the adapter's active mid. Variants 1 and 2 forward the position to the item-select and
 * long-press handlers, and any other variant forwards it to the group handler.
 */
package com.norvezo.reader.bravarix.ui;

import kotlin.Unit;

public final class MeterListAdapterAction implements functions.ActionCallback {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final MeterListRecyclerAdapter adapter;
    public final int position;

    public MeterListAdapterAction(MeterListRecyclerAdapter meterListRecyclerAdapter, int position, int variant) {
        this.variant = variant;
        this.adapter = meterListRecyclerAdapter;
        this.position = position;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(this.adapter.activeMid.getIntValue() == this.position);
            case 1:
                // Selects and long presses are forwarded only while groupUiStateFlow holds null;
                // otherwise the call just returns Unit.
                if (this.adapter.groupUiStateFlow.getValue() == null) {
                    this.adapter.onItemSelected.invoke(Integer.valueOf(this.position));
                }
                return Unit.INSTANCE;
            case 2:
                if (this.adapter.groupUiStateFlow.getValue() == null) {
                    this.adapter.onItemLongPressed.invoke(Integer.valueOf(this.position));
                }
                return Unit.INSTANCE;
            default:
                // Group selection is forwarded without checking groupUiStateFlow.
                this.adapter.onGroupSelected.invoke(Integer.valueOf(this.position));
                return Unit.INSTANCE;
        }
    }
}

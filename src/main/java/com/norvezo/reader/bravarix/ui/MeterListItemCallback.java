/*
 * A zero-argument callback bound to one adapter position, used for example by RenviTiaItemContent
 * with mode 0. The mode chosen at construction decides which adapter member the callback reads or
 * calls.
 */
package com.norvezo.reader.bravarix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeterListItemCallback implements Function0 {
    public final int mode;
    public final MeterListRecyclerAdapter adapter;
    public final int position;

    public MeterListItemCallback(MeterListRecyclerAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    // Mode 0 selects the group, mode 1 reports whether the position is selected,
    // any other mode selects the item unless a group state is set.
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    this.adapter.onGroupSelected.invoke(Integer.valueOf(this.position));
                    return Unit.INSTANCE;
                }
            case 1:
                // This branch returns a Boolean rather than Unit, comparing the adapter's
                // selectedPosition state with this position, so mode 1 callers must read the
                // result as a boolean.
                return this.adapter.selectedPosition.getIntValue() == this.position;
            default:
                {
                    MeterListRecyclerAdapter adapter = this.adapter;
                    // While groupUiStateFlow holds a non-null value, onItemSelected is not called
                    // and the tap has no effect.
                    if (adapter.groupUiStateFlow.getValue() == null) {
                        adapter.onItemSelected.invoke(Integer.valueOf(this.position));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

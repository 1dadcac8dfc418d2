/*
 * Binds one adapter row position to one of four row actions, with kind choosing the action. Kind 0
 * reports whether the row is active. Kinds 1 and 2 forward a click or long press to the adapter's
 * callbacks only while no group state is set. Any other kind forwards a group selection
 * unconditionally.
 */
package com.norvezo.reader.bravarix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class MeterListRowAction implements Function0 {
    // Selects which row action this instance performs
    public final int kind;
    public final MeterListRecyclerAdapter adapter;
    public final int position;

    public MeterListRowAction(MeterListRecyclerAdapter meterListRecyclerAdapter, int position, int kind) {
        this.kind = kind;
        this.adapter = meterListRecyclerAdapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns a Boolean instead of Unit; it is true only when activeMidState
                // holds exactly this row's position.
                return Boolean.valueOf(this.adapter.activeMidState.getIntValue() == this.position);
            case 1:
                MeterListRecyclerAdapter meterListRecyclerAdapter = this.adapter;
                // The click is forwarded only while groupUiStateFlow holds null; with any group
                // state present the click is dropped and Unit is still returned.
                if (meterListRecyclerAdapter.groupUiStateFlow.getValue() == null) {
                    meterListRecyclerAdapter.onItemSelected.invoke(Integer.valueOf(this.position));
                }
                return Unit.INSTANCE;
            case 2:
                MeterListRecyclerAdapter meterListRecyclerAdapter2 = this.adapter;
                // Long presses follow the same rule as clicks: they are ignored while
                // groupUiStateFlow holds a value.
                if (meterListRecyclerAdapter2.groupUiStateFlow.getValue() == null) {
                    meterListRecyclerAdapter2.onItemLongPressed.invoke(Integer.valueOf(this.position));
                }
                return Unit.INSTANCE;
            default:
                // Unlike kinds 1 and 2, a group selection is forwarded whatever groupUiStateFlow
                // holds.
                this.adapter.onGroupSelected.invoke(Integer.valueOf(this.position));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Toggles one schedule purpose in a FilterState by its item id.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.domain.utils.data.IdNamePairDto;
import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;

public final class SchedulePurposeToggleAction implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final FilterState filterState;
    public final IdNamePairDto schedulePurpose;

    public SchedulePurposeToggleAction(FilterState filterState, IdNamePairDto schedulePurpose, int actionId) {
        this.actionId = actionId;
        this.filterState = filterState;
        this.schedulePurpose = schedulePurpose;
    }

    @Override
    public final Object invoke() {
        // Both branches read the id from schedulePurpose at call time and toggle it, so actionId 0
        // and any other id make the same call; an item id of 7 is passed as 7 whichever branch
        // runs.
        switch (actionId) {
            case 0: {
                int itemId = schedulePurpose.getItemId();
                filterState.toggleSchedulePurposeFilter(itemId);
                return Unit.INSTANCE;
            }
            default: {
                int itemId = schedulePurpose.getItemId();
                filterState.toggleSchedulePurposeFilter(itemId);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Toggles the schedule purpose filter for one captured IdNamePairDto; both ids make the same call.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.domain.utils.data.IdNamePairDto;
import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;

public final class ScheduleFilterToggle implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final FilterState filterState;
    /**
     * Only its item id is used, and it is read each time invoke runs, not at construction, so the
     * id reported at tap time is the one toggled.
     */
    public final IdNamePairDto purposeItem;

    public ScheduleFilterToggle(FilterState filterState, IdNamePairDto idNamePairDto, int id) {
        this.id = id;
        this.filterState = filterState;
        this.purposeItem = idNamePairDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.filterState.toggleSchedulePurposeFilter(this.purposeItem.getItemId());
                return Unit.INSTANCE;
            default:
                this.filterState.toggleSchedulePurposeFilter(this.purposeItem.getItemId());
                return Unit.INSTANCE;
        }
    }
}

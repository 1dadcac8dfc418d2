/*
 * Toggles one schedule purpose in the FilterState, identified by the item id of the IdNamePairDto
 * captured at construction. Every variant makes the same call, so the variant value does not
 * change the outcome.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.domain.utils.data.IdNamePairDto;
import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;

public final class SchedulePurposeFilterToggle implements functions.ActionCallback {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final FilterState filterState;
    public final IdNamePairDto purposeItem;

    public SchedulePurposeFilterToggle(FilterState filterState, IdNamePairDto idNamePairDto, int variant) {
        this.variant = variant;
        this.filterState = filterState;
        this.purposeItem = idNamePairDto;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Only the item id reaches the filter state; the name in the pair is not passed.
                this.filterState.toggleSchedulePurposeFilter(this.purposeItem.getItemId());
                return Unit.INSTANCE;
            default:
                this.filterState.toggleSchedulePurposeFilter(this.purposeItem.getItemId());
                return Unit.INSTANCE;
        }
    }
}

/*
 * Clears the due date filter on invoke by passing null to updateDueDateForEndOfDay on the captured
 * FilterState, then returns Unit.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DueDateFilterAction implements Function0 {
    public final FilterState filterState;

    public DueDateFilterAction(FilterState filterState) {
        this.filterState = filterState;
    }

    @Override
    public Object invoke() {
        clearDueDate();
        return Unit.INSTANCE;
    }

    public final void clearDueDate() {
        filterState.updateDueDateForEndOfDay(null);
    }
}

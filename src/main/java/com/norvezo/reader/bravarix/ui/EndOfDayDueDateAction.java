/*
 * Function0 that, when invoked, calls updateDueDateForEndOfDay on the held FilterState with a null
 * argument and returns Unit.INSTANCE; the generic invoke only forwards to invokeAction.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EndOfDayDueDateAction implements Function0 {
    public final FilterState filterState;

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        filterState.updateDueDateForEndOfDay(null);
    }

    public EndOfDayDueDateAction(FilterState filterState) {
        this.filterState = filterState;
    }
}

/*
 * A zero-argument callback that changes the BravaRixViewModel's state according to the mode chosen
 * at construction, returning Unit in each case.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterMode;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterAction implements Function0 {
    /**
     * Selects the branch in invoke. Only 0 is special-cased, so every other value, including
     * negative ones, takes the default branch.
     */
    public final int mode;
    public final BravaRixViewModel viewModel;

    public FilterAction(BravaRixViewModel bravaRixViewModel, int mode) {
        this.mode = mode;
        this.viewModel = bravaRixViewModel;
    }

    // Mode 0 switches to text search, any other mode closes group radio reading.
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.viewModel.getFilterState().updateFilterMode(FilterMode.TextSearch);
                return Unit.INSTANCE;
            default:
                this.viewModel.getBravaRixState().getGroupRadioReadingState().close();
                return Unit.INSTANCE;
        }
    }
}

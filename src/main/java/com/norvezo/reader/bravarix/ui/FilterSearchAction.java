/*
 * No-argument action on a BravaRix view model with two unrelated effects chosen by selector.
 * Selector 0 puts the filter into text search, the mode FilterBackAction leaves again. Any other
 * value closes the group radio reading state.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterMode;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterSearchAction implements Function0 {
    public final int selector;
    public final BravaRixViewModel viewModel;

    public FilterSearchAction(BravaRixViewModel bravaRixViewModel, int i) {
        this.selector = i;
        this.viewModel = bravaRixViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                viewModel.getFilterState().updateFilterMode(FilterMode.TextSearch);
                return Unit.INSTANCE;
            default:
                // Reached for every selector other than 0, including negative values.
                viewModel.getBravaRixState().getGroupRadioReadingState().close();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of three view model actions on invoke, chosen by variant: it switches the filter mode
 * to text search, closes the group radio reading state, or delegates to runRouteListAction. The
 * first two return Unit, and the last returns whatever that static call returns.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterMode;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BravaRixViewModelAction implements Function0 {
    public final BravaRixViewModel bravaRixViewModel;
    // Selects which view model action invoke() performs.
    public final int variant;

    public BravaRixViewModelAction(BravaRixViewModel bravaRixViewModel, int variant) {
        this.variant = variant;
        this.bravaRixViewModel = bravaRixViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.bravaRixViewModel.getFilterState().updateFilterMode(FilterMode.TextSearch);
                return Unit.INSTANCE;
            case 1:
                this.bravaRixViewModel.getBravaRixState().getGroupRadioReadingState().close();
                return Unit.INSTANCE;
            default:
                return BravaRixViewModel.runRouteListAction(this.bravaRixViewModel);
        }
    }
}

/*
 * Click handler for a back button on the BravaRix screens. While the filter is in text search it
 * switches to the collapsed-or-hidden mode; otherwise it calls the captured close callback.
 * Selector 0 serves the route filter back button and selector 1 the meter list top bar, and both
 * branches behave the same.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterMode;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterBackAction implements Function0 {
    public final int selector;
    public final BravaRixViewModel viewModel;
    public final Function0 onClose;

    public FilterBackAction(BravaRixViewModel bravaRixViewModel, Function0 action, int i) {
        this.selector = i;
        this.viewModel = bravaRixViewModel;
        this.onClose = action;
    }

    // Leaves text search first; otherwise runs the close callback.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                BravaRixViewModel bravaRixViewModel = viewModel;
                // The mode is read from the view model's filter state at click time, not when the
                // action is built, so a remembered action still sees the current mode.
                if (bravaRixViewModel.getFilterState().getFilterMode().getValue() == FilterMode.TextSearch) {
                    bravaRixViewModel.getFilterState().updateFilterMode(FilterMode.FilterCollapsedOrHidden);
                } else {
                    onClose.invoke();
                }
                return Unit.INSTANCE;
            default:
                BravaRixViewModel bravaRixViewModel2 = viewModel;
                if (bravaRixViewModel2.getFilterState().getFilterMode().getValue() == FilterMode.TextSearch) {
                    bravaRixViewModel2.getFilterState().updateFilterMode(FilterMode.FilterCollapsedOrHidden);
                } else {
                    onClose.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

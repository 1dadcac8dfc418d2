/*
 * A no-argument callback that reads the view model's current filter mode. In text search it
 * switches the mode to FilterCollapsedOrHidden; otherwise it calls the supplied back action. The
 * kind value picks a branch, but kind 0 and every other kind take the same steps, so instances
 * built with 0 or 1 behave alike.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterMode;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Leaves text search when it is active, otherwise runs the back action. */
public final class FilterCollapseAction implements Function0 {
    public final int kind;
    public final BravaRixViewModel viewModel;
    public final Function0 onBack;

    public FilterCollapseAction(BravaRixViewModel viewModel, Function0 onBack, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke() {
        // Only one outcome happens per call: when the mode is TextSearch the back action is not
        // called. The mode is read again on each call, so repeated presses first leave text search
        // and then reach onBack.
        switch (kind) {
            case 0:
                {
                    BravaRixViewModel viewModel = this.viewModel;
                    if (viewModel.getFilterState().getFilterMode().getValue() == FilterMode.TextSearch) {
                        viewModel.getFilterState().updateFilterMode(FilterMode.FilterCollapsedOrHidden);
                    } else {
                        onBack.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BravaRixViewModel viewModel = this.viewModel;
                    if (viewModel.getFilterState().getFilterMode().getValue() == FilterMode.TextSearch) {
                        viewModel.getFilterState().updateFilterMode(FilterMode.FilterCollapsedOrHidden);
                    } else {
                        onBack.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

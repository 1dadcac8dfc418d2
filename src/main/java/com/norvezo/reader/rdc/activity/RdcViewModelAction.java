/*
 * A zero-argument callback that forwards the captured view model to one of two RdcActivity
 * handlers; selector 0 picks the primary action.
 */
package com.norvezo.reader.rdc.activity;

import com.norvezo.reader.rdc.viewmodel.RdcViewModel;

import kotlin.jvm.functions.Function0;

public final class RdcViewModelAction implements Function0 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int selector;
    public final RdcViewModel viewModel;

    public RdcViewModelAction(RdcViewModel rdcViewModel, int i) {
        this.selector = i;
        this.viewModel = rdcViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return RdcActivity.onPrimaryAction(this.viewModel);
            // Every selector other than 0 runs the secondary action, so 1, 2 and -1 all behave
            // alike.
            default:
                return RdcActivity.onSecondaryAction(this.viewModel);
        }
    }
}

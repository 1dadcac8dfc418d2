/*
 * Supplies one of two LorsaRelActivity results for a view model on demand: caseIndex 0 returns
 * what errorStateFlow gives and every other index returns what resultFlow gives, with the call
 * repeated on each invoke.
 */
package com.norvezo.syvivik.activity.hardware;

public final class LorsaRelStateProvider implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final LorsaRelViewModel viewModel;

    public LorsaRelStateProvider(LorsaRelViewModel lorsaRelViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = lorsaRelViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        LorsaRelViewModel lorsaRelViewModel = this.viewModel;
        switch (index) {
            case 0:
                return LorsaRelActivity.errorStateFlow(lorsaRelViewModel);
            default:
                // Reached for any index except 0, negatives included.
                return LorsaRelActivity.resultFlow(lorsaRelViewModel);
        }
    }
}

/*
 * Click callback that chooses one of two LorsaRelViewModel calls by the actionIndex fixed at
 * construction.
 */
package com.norvezo.syvivik.activity.hardware;

public final class LorsaRelAction implements functions.ClickAction {
    public final int actionIndex;
    public final LorsaRelViewModel viewModel;

    public LorsaRelAction(LorsaRelViewModel lorsaRelViewModel, int i) {
        this.actionIndex = i;
        this.viewModel = lorsaRelViewModel;
    }

    @Override
    public java.lang.Object invoke() {
        // Index 0 takes and reviews a photo. Every other index, negatives included, runs
        // configuration. Both branches return Unit.
        switch (this.actionIndex) {
            case 0:
                this.viewModel.launchTakeAndReviewPhoto();
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.performConfiguration();
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument callback bound to a SpyActivity that asks the activity's SpyViewModel to stop
 * spying; kind 0 and every other kind run the same stopSpy call and return Unit.
 */
package com.norvezo.reader.spy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopSpyAction implements Function0 {
    public final int kind;
    public final SpyActivity activity;

    public StopSpyAction(SpyActivity spyActivity, int i) {
        this.kind = i;
        this.activity = spyActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SpyActivity spyActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The view model is read from the activity's viewModel holder at call time, not
                // when this action is created.
                SpyActivity.SpyActivityCompanion spyActivityCompanion = SpyActivity.Companion;
                ((SpyViewModel) spyActivity.viewModel.getValue()).stopSpy();
                return Unit.INSTANCE;
            default:
                SpyActivity.SpyActivityCompanion spyActivityCompanion2 = SpyActivity.Companion;
                ((SpyViewModel) spyActivity.viewModel.getValue()).stopSpy();
                return Unit.INSTANCE;
        }
    }
}

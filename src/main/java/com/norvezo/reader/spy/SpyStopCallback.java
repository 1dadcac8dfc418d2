/*
 * A no-argument callback bound to a SpyActivity that fetches the activity's SpyViewModel through
 * the viewModel holder, tells it to stop spying and returns Unit.
 */
package com.norvezo.reader.spy;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SpyStopCallback implements Function0 {
    public final int kind;
    public final SpyActivity activity;

    public SpyStopCallback(SpyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        SpyActivity spyActivity = this.activity;
        // Case 0 and the default branch run identical code, so every kind value ends in the same
        // stopSpy call.
        switch (this.kind) {
            case 0:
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

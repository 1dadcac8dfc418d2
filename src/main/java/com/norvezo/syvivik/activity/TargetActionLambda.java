/*
 * Runs one of two no-argument actions on a captured target. Variant 0 clears the photo selection
 * on a LocateMeterViewModel, and any other variant finishes a SelectReaderCodeActivity. The target
 * is held as Object and cast when invoked, so it must match the variant or invoke throws
 * ClassCastException.
 */
package com.norvezo.syvivik.activity;

import com.norvezo.syvivik.viewmodel.LocateMeterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TargetActionLambda implements Function0 {
    public final Object target;
    // Selects which lambda body invoke runs
    public final int variant;

    public TargetActionLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target is read once and cast inside the branch that needs it.
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                ((LocateMeterViewModel) obj).clearPhotoSelection();
                return Unit.INSTANCE;
            default:
                SelectReaderCodeActivity.Companion companion = SelectReaderCodeActivity.Companion;
                ((SelectReaderCodeActivity) obj).finish();
                return Unit.INSTANCE;
        }
    }
}

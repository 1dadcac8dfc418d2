/*
 * Routes one Compose callback to a LorsaRelActivity section by caseIndex: 0 renders the content, 1
 * the footer, and any other value the overlay. The activity, composer and changed mask are passed
 * through unchanged, and the section's result is returned as is.
 */
package com.norvezo.syvivik.activity.hardware;

public final class LorsaRelComposable implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final LorsaRelActivity activity;

    public LorsaRelComposable(LorsaRelActivity lorsaRelActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = lorsaRelActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The changed argument must be a boxed Integer, or this cast throws.
        int intValue = (Integer) changedArg;
        LorsaRelActivity lorsaRelActivity = this.activity;
        switch (index) {
            case 0:
                return LorsaRelActivity.LorsaRelContent(lorsaRelActivity, composer, intValue);
            case 1:
                return LorsaRelActivity.LorsaRelFooter(lorsaRelActivity, composer, intValue);
            default:
                return LorsaRelActivity.LorsaRelOverlay(lorsaRelActivity, composer, intValue);
        }
    }
}

/*
 * Wraps a LocateMeterActivity as a no-argument callback. It runs the activity's primary action
 * when caseId is 0 and its secondary action for any other value, returning whatever that static
 * method returns.
 */
package com.norvezo.syvivik.activity;

import kotlin.jvm.functions.Function0;

public final class LocateMeterCallback implements Function0 {
    public final int caseId;
    public final LocateMeterActivity activity;

    public LocateMeterCallback(LocateMeterActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        LocateMeterActivity activity = this.activity;
        switch (caseId) {
            case 0:
                return LocateMeterActivity.onPrimaryAction(activity);
            default:
                return LocateMeterActivity.onSecondaryAction(activity);
        }
    }
}

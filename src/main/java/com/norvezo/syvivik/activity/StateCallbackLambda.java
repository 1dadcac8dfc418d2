/*
 * Wraps a captured A2_2 as a no-argument callback that returns the result of one of three static
 * handlers, chosen by switching_field.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.A2_2;

import functions.ActionCallback;

public final class StateCallbackLambda implements ActionCallback {
    public final int switching_field;
    public final A2_2 state;

    /**
     * Unlike the neighbouring callback wrappers, this constructor takes the index before the
     * captured value.
     */
    public StateCallbackLambda(int i, A2_2 state) {
        this.switching_field = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        A2_2 state = this.state;
        // 0 runs the GroupSkipActivity handler; 1 and any other value run two different
        // LocateMeterActivity handlers.
        switch (i) {
            case 0:
                return GroupSkipActivity.groupSkipCoreContent$lambda$6$lambda$2$lambda$0(state);
            case 1:
                return LocateMeterActivity.groupSkipSections$lambda$6$lambda$4(state);
            default:
                return LocateMeterActivity.groupSkipSections$lambda$6$lambda$5(state);
        }
    }
}

/*
 * Adapts one of two TorteTixStatusActivity render methods to a Function2 taking a Composer and an
 * Integer; caseIndex picks the method.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ActivityContentLambda implements Function2 {
    public final int caseIndex;
    public final TorteTixStatusActivity activity;

    public ActivityContentLambda(TorteTixStatusActivity activity, int caseIndex) {
        super();

        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        // Index 0 renders the themed content and any other index the status screen; param1 must be
        // a Composer and param2 an Integer, or the casts throw.
        switch (caseIndex) {
            case 0: {
                return TorteTixStatusActivity.renderThemedContent(
                        activity,
                        (Composer) param1,
                        (Integer) param2);
            }
            default: {
                return TorteTixStatusActivity.renderStatusScreen(
                        activity,
                        (Composer) param1,
                        (Integer) param2);
            }
        }
    }
}

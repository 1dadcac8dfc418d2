/*
 * Passes a composer and a changed int to one of three static LorsaRelActivity composable builders
 * for the captured activity. Index 0 builds the root, 1 the top bar, and any other index the back
 * button.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable content of {@link LorsaRelActivity}; {@code index} selects which part.
 */
public final class LorsaRelContentLambda implements Function2 {

    @Override
    public final Object invoke(Object o, Object v) {
        // The index is fixed at construction, so one instance always builds the same part, and the
        // builder's result is returned unchanged.
        switch (this.index) {
            case 0:
                return LorsaRelActivity.buildRoot(this.activity, (Composer) o, (Integer) v);
            case 1:
                return LorsaRelActivity.buildTopBar(this.activity, (Composer) o, (Integer) v);
        }
        return LorsaRelActivity.buildBackButton(this.activity, (Composer) o, (Integer) v);
    }

    public final int index;

    public final LorsaRelActivity activity;

    public LorsaRelContentLambda(final LorsaRelActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
}

package com.norvezo.syvivik.activity.hardware;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Composable layout scopes of {@link LorsaRelActivity}; {@code index} selects which part.
 */
public final class LorsaRelLayoutLambda implements Function3 {

    @Override
    public final Object invoke(Object p, Object o, Object v) {
        // Index 0 builds the body from a PaddingValues scope. Any other index builds the content from a T_2
        // scope, so p must match the index.
        switch (this.index) {
            case 0:
                return LorsaRelActivity.buildBody(this.viewModel, this.activity, (PaddingValues) p, (Composer) o, (Integer) v);
        }
        return LorsaRelActivity.buildContent(this.viewModel, this.activity, (androidx.compose.foundation.layout.T_2) p, (Composer) o, (Integer) v);
    }

    public final int index;

    public final LorsaRelViewModel viewModel;

    public final LorsaRelActivity activity;

    /**
     * Both viewModel and activity are passed to every target.
     */
    public LorsaRelLayoutLambda(final LorsaRelViewModel viewModel, final LorsaRelActivity activity, final int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.activity = activity;
    }
}

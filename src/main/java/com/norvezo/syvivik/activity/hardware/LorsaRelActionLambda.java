/*
 * Runs one of two static LorsaRelActivity actions on the captured view model and returns that
 * method's result. Index 0 performs configuration, and every other index launches photo capture.
 */
package com.norvezo.syvivik.activity.hardware;

import kotlin.jvm.functions.Function0;

/** Actions of {@link LorsaRelActivity}; {@code index} selects which one. */
public final class LorsaRelActionLambda implements Function0 {

    @Override
    public final Object invoke() {
        // Only 0 is matched, so any other index, negative values included, launches photo capture.
        switch (this.index) {
            case 0:
                return LorsaRelActivity.performConfiguration(this.viewModel);
        }
        return LorsaRelActivity.launchPhotoCapture(this.viewModel);
    }

    public final int index;

    public final LorsaRelViewModel viewModel;

    public LorsaRelActionLambda(final LorsaRelViewModel viewModel, final int index) {
        this.index = index;
        this.viewModel = viewModel;
    }
}

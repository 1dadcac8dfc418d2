/*
 * Runnable that cancels the fragment's reading animators, if they exist, and then calls the
 * optional completion callback.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.jvm.functions.Function0;

public final class AnimatorCancelRunnable implements Runnable {
    public final MapBoxFragment fragment;
    public final Function0 onComplete;

    public AnimatorCancelRunnable(MapBoxFragment mapBoxFragment, Function0 onComplete) {
        this.fragment = mapBoxFragment;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        ReadingAnimators readingAnimators = this.fragment.animators;
        if (readingAnimators != null) {
            readingAnimators.cancelAnimators();
        }
        // The callback runs even when there were no animators to cancel; a null callback is
        // skipped.
        Function0 actionCall = this.onComplete;
        if (actionCall != null) {
            actionCall.invoke();
        }
    }
}

/*
 * Runnable that stops a map fragment's animations and then calls an optional callback supplied by
 * the caller.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.jvm.functions.Function0;

// Cancels the fragment's running animations, then runs the optional completion callback.
public final class MapBoxRefreshRunnable implements Runnable {
    public final Function0 $onComplete;
    public final MapBoxFragment fragment;

    public MapBoxRefreshRunnable(MapBoxFragment mapBoxFragment, Function0 onComplete) {
        this.fragment = mapBoxFragment;
        this.$onComplete = onComplete;
    }

    @Override
    public final void run() {
        MapAnimator animator = this.fragment.animator;
        if (animator != null) {
            // Cancelling comes first so the callback runs only after the animators are stopped;
            // with no animator, the callback still runs.
            animator.cancelAnimators();
        }
        Function0 onComplete = this.$onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
    }
}

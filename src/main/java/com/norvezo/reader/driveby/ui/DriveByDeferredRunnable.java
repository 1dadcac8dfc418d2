/*
 * Runnable that either invokes a stored callback or restarts a map fragment's animations, with
 * actionCode deciding how target is cast.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.jvm.functions.Function0;

// Runs a deferred callback or restarts the map fragment's animations, selected by actionCode.
public final class DriveByDeferredRunnable implements Runnable {
    public final int actionCode;
    public final Object target;

    @Override
    public final void run() {
        switch (this.actionCode) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            // Any code other than 0 needs a MapBoxFragment target, and a fragment whose animator
            // is null does nothing.
            default:
                MapAnimator animator = ((MapBoxFragment) this.target).animator;
                if (animator != null) {
                    animator.startAnimators();
                }
                return;
        }
    }

    public DriveByDeferredRunnable(Object obj, int i) {
        this.actionCode = i;
        this.target = obj;
    }
}

/*
 * Runnable whose lambdaId selects both the action and the type target is cast to. Ids 0 and 2
 * apply info window insets on a MapBoxFragment, id 1 starts that fragment's reading animators if
 * they exist, and any other id invokes target as a Function0.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.jvm.functions.Function0;

public final class DriveByRunnable implements Runnable {
    public final int lambdaId;
    public final Object target;

    public DriveByRunnable(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.lambdaId) {
            case 0:
            case 2:
                ((MapBoxFragment) this.target).applyInfoWindowInsets();
                return;
            case 1:
                ReadingAnimators readingAnimators = ((MapBoxFragment) this.target).animators;
                if (readingAnimators != null) {
                    readingAnimators.startAnimators();
                    return;
                }
                return;
            default:
                ((Function0) this.target).invoke();
                return;
        }
    }
}

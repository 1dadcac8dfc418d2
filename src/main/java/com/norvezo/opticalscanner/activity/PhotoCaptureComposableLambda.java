/*
 * Dispatches a two-argument callback to PhotoCaptureActivity helpers by index. It holds one
 * untyped target whose required type depends on that index.
 */
package com.norvezo.opticalscanner.activity;

import H0.h_2;

import androidx.camera.core.H0_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhotoCaptureComposableLambda implements Function2 {
    public final int index;
    /**
     * Must be a PhotoCaptureActivity when index is 0 and a Function1 otherwise; a mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object target;

    public PhotoCaptureComposableLambda(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                return PhotoCaptureActivity.renderContent$lambda$17((PhotoCaptureActivity) this.target,
                                (Composer) obj,
                                ((Integer) obj2).intValue());
            default:
                // In this branch the two arguments are cast to H0_2 and h_2 rather than treated as
                // a Composer and flags.
                return PhotoCaptureActivity.renderContent$lambda$17$lambda$15$lambda$10((Function1) this.target,
                        (H0_2) obj,
                        (h_2) obj2);
        }
    }
}

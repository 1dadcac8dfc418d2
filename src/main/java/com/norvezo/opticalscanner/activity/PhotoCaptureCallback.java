/*
 * Adapts three one-argument PhotoCaptureActivity helpers to Function1, choosing one by index.
 * Index 0 receives the argument as a PhotoCaptureAction, index 1 unboxes it as a Float, and any
 * other index casts it to y_2 for the back-pressed callback helper.
 */
package com.norvezo.opticalscanner.activity;

import androidx.activity.y_2;

import com.norvezo.opticalscanner.PhotoCaptureAction;

import kotlin.jvm.functions.Function1;

public final class PhotoCaptureCallback implements Function1 {
    public final PhotoCaptureActivity activity;
    public final int index;

    public PhotoCaptureCallback(PhotoCaptureActivity photoCaptureActivity, int i) {
        this.index = i;
        this.activity = photoCaptureActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Each branch casts its argument, so the caller must pass the type that matches
                // the index or a ClassCastException is thrown. A null Float throws when it is
                // unboxed.
                return PhotoCaptureActivity.renderContent$lambda$17$lambda$15$lambda$11(this.activity,
                        (PhotoCaptureAction) obj);
            case 1:
                return PhotoCaptureActivity.renderContent$lambda$17$lambda$15$lambda$14(this.activity,
                        ((Float) obj).floatValue());
            default:
                return PhotoCaptureActivity.buildOnBackPressedCallback$lambda$3(this.activity, (y_2) obj);
        }
    }
}

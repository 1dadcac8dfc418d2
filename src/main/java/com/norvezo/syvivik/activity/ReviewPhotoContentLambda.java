/*
 * Composable body bound to an activity, its review-and-save view model and a position index. On
 * invoke it casts the Composer and the changed flags and passes all five values to positionContent
 * for variant 0, or to secondPositionContent for any other variant, returning that call's result.
 * No skipping or tracing happens here; the called functions receive the caller's changed flags as
 * they are.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;

import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel;

import kotlin.jvm.functions.Function2;

public final class ReviewPhotoContentLambda implements Function2 {
    public final int variant;
    public final ReviewAndSavePhotoActivity activity;
    public final ReviewAndSavePhotoViewModel viewModel;
    public final int position;

    public ReviewPhotoContentLambda(ReviewAndSavePhotoActivity reviewAndSavePhotoActivity, ReviewAndSavePhotoViewModel reviewAndSavePhotoViewModel, int position, int variant) {
        this.variant = variant;
        this.activity = reviewAndSavePhotoActivity;
        this.viewModel = reviewAndSavePhotoViewModel;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        switch (variant) {
            case 0:
                return ReviewAndSavePhotoActivity.positionContent(this.activity, this.viewModel, this.position, composer, changed);
            default:
                return ReviewAndSavePhotoActivity.secondPositionContent(this.activity, this.viewModel, this.position, composer, changed);
        }
    }
}

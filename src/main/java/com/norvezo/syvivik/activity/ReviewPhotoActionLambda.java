/*
 * Zero-argument callback bound to a review-and-save view model. Variant 0 calls
 * ReviewAndSavePhotoActivity.onFirstAction and any other variant calls onSecondAction, returning
 * whatever that call returns. Because only the variant differs, the same class can serve as either
 * of two click handlers.
 */
package com.norvezo.syvivik.activity;

import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel;

import kotlin.jvm.functions.Function0;

public final class ReviewPhotoActionLambda implements Function0 {
    public final int variant;
    public final ReviewAndSavePhotoViewModel viewModel;

    public ReviewPhotoActionLambda(ReviewAndSavePhotoViewModel reviewAndSavePhotoViewModel, int variant) {
        this.variant = variant;
        this.viewModel = reviewAndSavePhotoViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        ReviewAndSavePhotoViewModel reviewAndSavePhotoViewModel = this.viewModel;
        switch (variant) {
            case 0:
                return ReviewAndSavePhotoActivity.onFirstAction(reviewAndSavePhotoViewModel);
            default:
                return ReviewAndSavePhotoActivity.onSecondAction(reviewAndSavePhotoViewModel);
        }
    }
}

/*
 * One-argument callback bound to a review-and-save view model that routes input by variant.
 * Variants 0 and 2 treat the argument as a String for the first or second text change. Variant 1,
 * and any value not listed, treats it as an ISelectOption for the first or second option
 * selection.
 */
package com.norvezo.syvivik.activity;

import com.norvezo.domain.ISelectOption;
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel;

import kotlin.jvm.functions.Function1;

public final class ReviewPhotoSelectionLambda implements Function1 {
    public final int variant;
    public final ReviewAndSavePhotoViewModel viewModel;

    public ReviewPhotoSelectionLambda(ReviewAndSavePhotoViewModel reviewAndSavePhotoViewModel, int variant) {
        this.variant = variant;
        this.viewModel = reviewAndSavePhotoViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument cast must match the variant; a String that reaches an option variant throws
        // ClassCastException.
        int variant = this.variant;
        ReviewAndSavePhotoViewModel reviewAndSavePhotoViewModel = this.viewModel;
        switch (variant) {
            case 0:
                return ReviewAndSavePhotoActivity.onTextChanged(reviewAndSavePhotoViewModel, (String) argument);
            case 1:
                return ReviewAndSavePhotoActivity.onOptionSelected(reviewAndSavePhotoViewModel, (ISelectOption) argument);
            case 2:
                return ReviewAndSavePhotoActivity.onSecondTextChanged(reviewAndSavePhotoViewModel, (String) argument);
            default:
                return ReviewAndSavePhotoActivity.onSecondOptionSelected(reviewAndSavePhotoViewModel, (ISelectOption) argument);
        }
    }
}

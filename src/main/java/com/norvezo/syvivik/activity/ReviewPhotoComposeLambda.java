package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel;

import kotlin.jvm.functions.Function2;

/**
 * Composable body bound to a value, a view model and a MutableState. Variant 0 runs valueContent and every
 * other value runs secondValueContent. Both get the same arguments, with the caller's changed
 * flags passed through.
 */
public final class ReviewPhotoComposeLambda implements Function2 {
    public final int variant;
    public final Comparable value;
    public final ReviewAndSavePhotoViewModel viewModel;
    public final MutableState state;

    public ReviewPhotoComposeLambda(Comparable comparable, ReviewAndSavePhotoViewModel reviewAndSavePhotoViewModel, MutableState state, int variant) {
        this.variant = variant;
        this.value = comparable;
        this.viewModel = reviewAndSavePhotoViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        switch (variant) {
            case 0:
                return ReviewAndSavePhotoActivity.valueContent(this.value, this.viewModel, this.state, composer, changed);
            default:
                return ReviewAndSavePhotoActivity.secondValueContent(this.value, this.viewModel, this.state, composer, changed);
        }
    }
}

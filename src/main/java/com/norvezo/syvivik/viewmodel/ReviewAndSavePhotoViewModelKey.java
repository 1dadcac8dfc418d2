package com.norvezo.syvivik.viewmodel;

public final class ReviewAndSavePhotoViewModelKey {
    /**
     * Must equal the view model's fully qualified class name.
     */
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel";
}

package com.norvezo.syvivik.viewmodel;

public final class ReviewAndSavePhotoViewModelKeyAlt {
    /**
     * Must match ReviewAndSavePhotoViewModelKey's string exactly.
     */
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel";
}

package com.norvezo.syvivik.viewmodel;

// Hilt lazy class key for ReviewAndSavePhotoViewModel
public final class ReviewAndSavePhotoViewModelKeysCopy {
    /**
     * Holds the same class name string as ReviewAndSavePhotoViewModelKeys.
     */
    public static String lazyClassKeyName ="com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel";
}

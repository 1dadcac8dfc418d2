package com.norvezo.syvivik.viewmodel;

// Hilt lazy class key for LocateMeterViewModel
public final class LocateMeterViewModelKeys {
    /**
     * Holds the view model's fully qualified class name as the lazy key string.
     */
    public static String lazyClassKeyName ="com.norvezo.syvivik.viewmodel.LocateMeterViewModel";
}

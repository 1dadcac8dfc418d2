package com.norvezo.syvivik.viewmodel;

// Hilt lazy class key for LocateMeterViewModel
public final class LocateMeterViewModelKeysCopy {
    /**
     * Holds the same class name string as LocateMeterViewModelKeys.
     */
    public static String lazyClassKeyName ="com.norvezo.syvivik.viewmodel.LocateMeterViewModel";
}

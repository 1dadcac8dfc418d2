package com.norvezo.syvivik.viewmodel;

// Hilt lazy class key for MeterGpsViewModel
public final class MeterGpsViewModelKeysCopy {
    /**
     * Holds the same class name string as MeterGpsViewModelKeys.
     */
    public static String lazyClassKeyName ="com.norvezo.syvivik.viewmodel.MeterGpsViewModel";
}

package com.norvezo.syvivik.viewmodel;

// Hilt lazy class key for SelectReaderCodeViewModel
public final class SelectReaderCodeViewModelKeysCopy {
    /**
     * Holds the same class name string as SelectReaderCodeViewModelKeys.
     */
    public static String lazyClassKeyName ="com.norvezo.syvivik.viewmodel.SelectReaderCodeViewModel";
}

package com.norvezo.reader.screens.devoptions;

/**
 * Lazy class key naming DevOptionsViewModel by its qualified class name.
 */
public final class DevOptionsViewModelNameLookup {
    /**
     * Must stay equal to DevOptionsViewModel's fully qualified class name.
     */
    public static String lazyClassKeyName = "com.norvezo.reader.screens.devoptions.DevOptionsViewModel";
}

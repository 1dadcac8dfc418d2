package com.norvezo.reader.screens.devoptions;

/**
 * Lazy class key naming DevOptionsViewModel by its qualified class name.
 */
public final class DevOptionsViewModelNameLookupCopy {
    /**
     * Same key as DevOptionsViewModelNameLookup; change both together.
     */
    public static String lazyClassKeyName = "com.norvezo.reader.screens.devoptions.DevOptionsViewModel";
}

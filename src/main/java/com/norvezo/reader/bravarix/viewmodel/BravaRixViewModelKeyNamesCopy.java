package com.norvezo.reader.bravarix.viewmodel;

public final class BravaRixViewModelKeyNamesCopy {
    /**
     * Holds the same value as BravaRixViewModelKeyNames; the two strings must stay identical.
     */
    public static String lazyClassKeyName = "com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel";
}

package com.norvezo.reader.bravarix.viewmodel;

public final class BravaRixViewModelKeyNameCopy {

    /**
     * Same value as BravaRixViewModelKeyName; the two must change together.
     */
    public static String lazyClassKeyName = "com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel";
}

package com.norvezo.reader.bravarix.viewmodel;

public final class BravaRixViewModelKeyName {

    /**
     * Must equal BravaRixViewModel's fully qualified name. Renaming or moving that class requires
     * updating this string.
     */
    public static String lazyClassKeyName = "com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel";
}

package com.norvezo.reader.bravarix.viewmodel;

public final class BravaRixViewModelKeyNames {
    /**
     * Must equal BravaRixViewModel's fully qualified name; renaming or moving that class needs this
     * string updated.
     */
    public static String lazyClassKeyName = "com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel";
}

package com.norvezo.reader.bravarix.viewmodel;

public final class BravaRixViewModelKeyNameHolder {

    /**
     * Must equal BravaRixViewModel's fully qualified name and stay identical to
     * BravaRixViewModelKeyName's value.
     */
    public static String lazyClassKeyName = "com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel";
}

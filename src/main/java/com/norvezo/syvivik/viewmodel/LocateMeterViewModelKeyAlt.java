/*
 * Holds LocateMeterViewModel's fully qualified class name as another lazy class key.
 */
package com.norvezo.syvivik.viewmodel;

public final class LocateMeterViewModelKeyAlt {
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.LocateMeterViewModel";
}

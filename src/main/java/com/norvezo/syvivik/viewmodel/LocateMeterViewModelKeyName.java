/*
 * Holds the fully qualified LocateMeterViewModel class name as a static string key.
 */
package com.norvezo.syvivik.viewmodel;

public final class LocateMeterViewModelKeyName {
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.LocateMeterViewModel";
}

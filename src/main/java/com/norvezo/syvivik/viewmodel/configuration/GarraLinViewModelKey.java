/*
 * Holds the view model's fully qualified class name in a mutable static string.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public final class GarraLinViewModelKey {
    public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel";
}

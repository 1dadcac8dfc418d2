/*
 * Holds GarraLinViewModel's fully qualified class name in a public static string.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public final class GarraLinViewModelKeys {
  public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel";
}

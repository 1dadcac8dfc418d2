package com.norvezo.syvivik.viewmodel.configuration;

/**
 * Same value as GarraLinViewModelKeys; change both strings together.
 */
public final class GarraLinViewModelKeyAlias {
  public static String lazyClassKeyName = "com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel";
}

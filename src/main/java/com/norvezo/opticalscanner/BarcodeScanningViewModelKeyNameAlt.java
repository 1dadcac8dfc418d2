/*
 * Holds the same mutable class-name string as BarcodeScanningViewModelKeyName, character for
 * character.
 */
package com.norvezo.opticalscanner;

public final class BarcodeScanningViewModelKeyNameAlt {
  public static String lazyClassKeyName = "com.norvezo.opticalscanner.BarcodeScanningViewModel";
}

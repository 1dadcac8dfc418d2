/*
 * Holds the scanning view model's fully qualified class name as a mutable static string.
 */
package com.norvezo.opticalscanner;

public final class BarcodeScanningViewModelKeyName {
  public static String lazyClassKeyName = "com.norvezo.opticalscanner.BarcodeScanningViewModel";
}

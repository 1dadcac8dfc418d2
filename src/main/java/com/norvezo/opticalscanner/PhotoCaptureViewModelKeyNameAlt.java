/*
 * Holds the same mutable class-name string as PhotoCaptureViewModelKeyName, character for
 * character.
 */
package com.norvezo.opticalscanner;

public final class PhotoCaptureViewModelKeyNameAlt {
  public static String lazyClassKeyName = "com.norvezo.opticalscanner.PhotoCaptureViewModel";
}

/*
 * Holds the fully qualified DevOptionsViewModel class name as a key.
 */
package com.norvezo.reader.screens.devoptions;

public final class DevOptionsViewModelKeyHolderCopy {
  public static String lazyClassKeyName = "com.norvezo.reader.screens.devoptions.DevOptionsViewModel";
}

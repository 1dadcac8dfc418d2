/*
 * Holds the fully qualified TorteTixStatusViewModel class name as a static string.
 */
package com.norvezo.reader.tortetix.status;

public final class TorteTixStatusViewModelKeyName {
    public static String lazyClassKeyName = "com.norvezo.reader.tortetix.status.TorteTixStatusViewModel";
}

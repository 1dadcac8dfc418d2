/*
 * Keeps the view model's fully qualified class name as a key string.
 */
package com.norvezo.reader.tortetix.status;

public final class ViewModelClassKeyHolder {
    public static String lazyClassKeyName = "com.norvezo.reader.tortetix.status.TorteTixStatusViewModel";
}

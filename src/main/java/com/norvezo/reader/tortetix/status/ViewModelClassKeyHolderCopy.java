/*
 * Holds the same view model class name string as ViewModelClassKeyHolder.
 */
package com.norvezo.reader.tortetix.status;

public final class ViewModelClassKeyHolderCopy {
    public static String lazyClassKeyName = "com.norvezo.reader.tortetix.status.TorteTixStatusViewModel";
}

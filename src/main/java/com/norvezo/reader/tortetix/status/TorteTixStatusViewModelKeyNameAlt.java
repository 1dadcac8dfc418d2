package com.norvezo.reader.tortetix.status;

public final class TorteTixStatusViewModelKeyNameAlt {
    /**
     * Same string as TorteTixStatusViewModelKeyName; both must change together.
     */
    public static String lazyClassKeyName = "com.norvezo.reader.tortetix.status.TorteTixStatusViewModel";
}

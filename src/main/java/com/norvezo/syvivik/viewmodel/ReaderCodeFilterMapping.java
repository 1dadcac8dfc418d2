/*
 * Builds, at class load, a table from each ReaderCodeFilter ordinal to a switch case number: All
 * 1, ExcludeSkips 2, IncludeSkipsOnly 3, and other constants 0. A constant missing at run time is
 * skipped through its caught NoSuchFieldError, which leaves that slot at 0.
 */
package com.norvezo.syvivik.viewmodel;

import com.norvezo.syvivik.contracts.ReaderCodeFilter;

public abstract class ReaderCodeFilterMapping {
    // Maps each filter's ordinal to its switch case index
    public static final int[] SWITCH_MAPPING;

    static {
        int[] mapping = new int[ReaderCodeFilter.values().length];
        try {
            mapping[ReaderCodeFilter.All.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReaderCodeFilter.ExcludeSkips.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReaderCodeFilter.IncludeSkipsOnly.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAPPING = mapping;
    }
}

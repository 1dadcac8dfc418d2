/*
 * Fills a table from ReaderCodeFilter ordinal to case number once, on first load: All gets 1,
 * ExcludeSkips 2 and IncludeSkipsOnly 3, and a constant missing at run time leaves its slot 0
 * instead of failing class setup.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.contracts.ReaderCodeFilter;

public abstract class ReaderCodeFilterSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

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
        $EnumSwitchMapping$0 = mapping;
    }
}

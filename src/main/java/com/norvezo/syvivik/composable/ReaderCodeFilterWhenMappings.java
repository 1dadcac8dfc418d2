/*
 * Builds a table from each ReaderCodeFilter ordinal to a fixed case number for switches over that
 * enum: 1 for All, 2 for ExcludeSkips and 3 for IncludeSkipsOnly. Entries never assigned stay 0.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.contracts.ReaderCodeFilter;

public abstract class ReaderCodeFilterWhenMappings {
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

/*
 * Builds a lookup from each ReaderCodeFilter constant's ordinal to a case number, so a switch can
 * branch on All (1), IncludeSkipsOnly (2) or ExcludeSkips (3).
 */
package com.norvezo.syvivik.state;

import com.norvezo.syvivik.contracts.ReaderCodeFilter;

public abstract class CameraBarcodeLauncher {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ReaderCodeFilter.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed so its slot
        // stays 0.
        try {
            mapping[ReaderCodeFilter.All.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReaderCodeFilter.IncludeSkipsOnly.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReaderCodeFilter.ExcludeSkips.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Builds, once at class initialization, a table from TorteTixStatus ordinals to case numbers:
 * Paused 1, Pausing 2, Resuming 3, Resumed 4.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.domain.system.TorteTixStatus;

// Maps background reading status ordinals to switch case indices.
public abstract class TorteTixStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Other statuses, and any constant whose lookup below throws NoSuchFieldError, keep the
        // default 0, which matches none of the numbered cases.
        int[] mapping = new int[TorteTixStatus.values().length];
        try {
            mapping[TorteTixStatus.Paused.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TorteTixStatus.Pausing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TorteTixStatus.Resuming.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TorteTixStatus.Resumed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

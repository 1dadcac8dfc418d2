package com.norvezo.reader.tortetix.service;

import com.norvezo.domain.system.TorteTixMode;

// Ordinal-to-branch table for switches over TorteTixMode.
public abstract class ReadingModeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // BravaRix maps to branch 1 and DriveBy to 2. Any other mode stays 0.
        int[] mapping = new int[TorteTixMode.values().length];
        try {
            mapping[TorteTixMode.BravaRix.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TorteTixMode.DriveBy.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

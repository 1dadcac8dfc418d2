package com.norvezo.reader.bravarix.viewmodel.mapscreen;

import com.norvezo.domain.system.TorteTixMode;

// Maps background reading mode ordinals to switch case indices.
public abstract class TorteTixModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // BravaRix maps to 1 and DriveBy to 2; any other mode ordinal stays 0.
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

package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

// Ordinal-to-branch table for switches over GarraLinType.
public abstract class GarraLinTypeMappings {
    /**
     * Indexed by GarraLinType ordinal: Adhoc 1, ReplaceMeter 2, NewMeter 3, ReplaceMiu
     * 4. An unlisted constant stays 0 and takes the default branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[GarraLinType.values().length];
        // A constant absent at run time leaves its slot at 0 instead of failing initialisation.
        try {
            mapping[GarraLinType.Adhoc.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GarraLinType.ReplaceMeter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GarraLinType.NewMeter.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GarraLinType.ReplaceMiu.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

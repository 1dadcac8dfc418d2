/*
 * Builds, once at class initialization, an int array indexed by GarraLinType ordinal that maps
 * NewMeter, ReplaceMeter, ReplaceMiu and Adhoc to 1 through 4.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

// Ordinal lookup table for switches over GarraLinType.
public abstract class GarraLinTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so every runtime ordinal is in range, and any constant
        // that is not listed keeps 0.
        int[] mapping = new int[GarraLinType.values().length];
        // Each assignment catches NoSuchFieldError on its own. A constant missing from the runtime
        // enum then leaves its slot at 0 instead of failing class initialization.
        try {
            mapping[GarraLinType.NewMeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GarraLinType.ReplaceMeter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GarraLinType.ReplaceMiu.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GarraLinType.Adhoc.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

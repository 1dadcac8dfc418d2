/*
 * Fills, once at class load, a table indexed by GarraLinType ordinal, so that a switch branches on
 * fixed numbers, for example ReplaceMiu always to 3, whatever its ordinal is.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

/** Maps GarraLinType ordinals to when-branch indices. */
public abstract class GarraLinTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized to the enum as loaded, so every ordinal is a valid index. Any slot
        // left unset stays 0 and matches none of the branches 1 to 4.
        int[] mapping = new int[GarraLinType.values().length];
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

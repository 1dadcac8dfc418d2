/*
 * Builds, once when the class loads, a table from GarraLinType ordinals to the case numbers 1 to
 * 4, for switch dispatch on that enum.
 */
package com.norvezo.syvivik.activity;

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

// Maps enum ordinals to the case indices used by switches on GarraLinType.
public abstract class GarraLinTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots that are never assigned stay 0, meaning no case.
        int[] mapping = new int[GarraLinType.values().length];
        // Each write is wrapped on its own, so a constant absent at run time leaves only its own
        // slot at 0.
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
        // The table is published only after every write has been tried.
        $EnumSwitchMapping$0 = mapping;
    }
}

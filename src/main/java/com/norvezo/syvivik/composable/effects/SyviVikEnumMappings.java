/*
 * Builds lookup tables from enum ordinals to small case numbers for switch statements over
 * GarraLinType and SkipOption. Each table is sized to its enum, and constants not listed keep 0. A
 * missing constant raises NoSuchFieldError, which is caught so the remaining entries still fill
 * in.
 */
package com.norvezo.syvivik.composable.effects;

import com.norvezo.syvivik.activity.SkipOption;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

// Switch tables for GarraLinType and SkipOption
public abstract class SyviVikEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] hardwareMapping = new int[GarraLinType.values().length];
        try {
            hardwareMapping[GarraLinType.NewMeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            hardwareMapping[GarraLinType.ReplaceMeter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, the slot at ReplaceMiu's ordinal holds 3.
            hardwareMapping[GarraLinType.ReplaceMiu.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            hardwareMapping[GarraLinType.Adhoc.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = hardwareMapping;
        // Holds the same values as the table in SkipOptionEnumMappings: SKIP_ALL maps to 1 and
        // SKIP_CURRENT_METER to 2.
        int[] skipMapping = new int[SkipOption.values().length];
        try {
            skipMapping[SkipOption.SKIP_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            skipMapping[SkipOption.SKIP_CURRENT_METER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = skipMapping;
    }
}

/*
 * Builds two lookup tables at class load that turn an enum constant's ordinal into a small case
 * number: one for GarraLinType (1 to 4) and one for SkipOption (1 and 2). Any constant not listed
 * keeps the array default of 0.
 */
package com.norvezo.syvivik.composable.effects;

import com.norvezo.syvivik.activity.SkipOption;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

public abstract class HardwareSkipWhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] hardwareMapping = new int[GarraLinType.values().length];
        // Each entry is set in its own try, so a constant absent at run time, which throws
        // NoSuchFieldError, leaves only its own slot at 0 instead of failing class setup. For
        // example, ReplaceMiu's ordinal slot gets 3.
        try {
            hardwareMapping[GarraLinType.NewMeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            hardwareMapping[GarraLinType.ReplaceMeter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            hardwareMapping[GarraLinType.ReplaceMiu.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            hardwareMapping[GarraLinType.Adhoc.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = hardwareMapping;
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

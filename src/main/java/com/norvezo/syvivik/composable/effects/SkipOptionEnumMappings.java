package com.norvezo.syvivik.composable.effects;

import com.norvezo.syvivik.activity.SkipOption;

// Switch table for SkipOption
public abstract class SkipOptionEnumMappings {
    /**
     * SKIP_ALL maps to 1 and SKIP_CURRENT_METER to 2, matching the SkipOption table in
     * SyviVikEnumMappings.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] skipMapping = new int[SkipOption.values().length];
        try {
            skipMapping[SkipOption.SKIP_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            skipMapping[SkipOption.SKIP_CURRENT_METER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = skipMapping;
    }
}

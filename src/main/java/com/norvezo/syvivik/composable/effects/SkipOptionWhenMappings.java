/*
 * Builds at class load a table from SkipOption ordinals to case numbers: 1 for SKIP_ALL, 2 for
 * SKIP_CURRENT_METER and 0 for any other constant. A constant absent at run time only leaves its
 * own slot at 0.
 */
package com.norvezo.syvivik.composable.effects;

import com.norvezo.syvivik.activity.SkipOption;

public abstract class SkipOptionWhenMappings {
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

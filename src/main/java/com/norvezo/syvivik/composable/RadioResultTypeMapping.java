/*
 * Builds, once at class load, a table from RadioResultType ordinals to switch labels:
 * READ_COMPLETED 1, OPERATION_COMPLETED 2, CANCELLED 3, FATAL 4. Any other constant keeps 0.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.wirelessreading.RadioResultType;

public abstract class RadioResultTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps RadioResultType ordinals to switch case labels
    static {
        int[] mapping = new int[RadioResultType.values().length];
        // Each guarded write tolerates a constant that is absent at run time and leaves its slot
        // at 0.
        try {
            mapping[RadioResultType.READ_COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RadioResultType.OPERATION_COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RadioResultType.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RadioResultType.FATAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

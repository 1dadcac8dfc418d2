/*
 * Builds a lookup table from RadioResultType ordinals to small case numbers, which a switch over
 * that enum uses as its index.
 */
package com.norvezo.syvivik.state;

import com.norvezo.domain.wirelessreading.RadioResultType;

public abstract class RadioResultTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the enum's constant count at runtime. Any ordinal not assigned
        // below stays 0, which differs from the case numbers 1 to 4.
        int[] mapping = new int[RadioResultType.values().length];
        // Each assignment has its own guard. If a constant is missing from the runtime enum, only
        // its entry is skipped and the rest of the initializer still runs.
        try {
            mapping[RadioResultType.CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[RadioResultType.READ_COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[RadioResultType.FATAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[RadioResultType.OPERATION_COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

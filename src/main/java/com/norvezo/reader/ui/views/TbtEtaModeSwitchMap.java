/*
 * Maps each TbtEtaMode ordinal to a small case number (1 to 3) for switch statements, and leaves 0
 * for anything unmapped.
 */
package com.norvezo.reader.ui.views;

import com.norvezo.reader.driveby.ui.turnbyturn.TbtEtaMode;

public abstract class TbtEtaModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TbtEtaMode.values().length];
        // A NoSuchFieldError for a constant missing at runtime is swallowed, so its slot stays 0
        // and the switch falls to its default.
        try {
            mapping[TbtEtaMode.OnlyShowReadCounts.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TbtEtaMode.OnlyShowEta.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TbtEtaMode.ShowEtaAndCounts.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

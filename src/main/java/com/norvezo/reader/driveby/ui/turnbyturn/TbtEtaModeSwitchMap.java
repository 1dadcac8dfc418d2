/*
 * Maps each TbtEtaMode ordinal to a fixed case number from 1 to 3, so switches on the mode do not
 * depend on constant order. A constant missing at run time is skipped, and its slot stays 0.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

public abstract class TbtEtaModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TbtEtaMode.values().length];
        try {
            mapping[TbtEtaMode.OnlyShowReadCounts.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TbtEtaMode.OnlyShowEta.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TbtEtaMode.ShowEtaAndCounts.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

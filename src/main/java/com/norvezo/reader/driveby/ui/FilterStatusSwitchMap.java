/*
 * Maps each FilterStatus ordinal to a case number for switch statements: Available to 1, Allocated
 * to 2 and InRead to 3.
 */
package com.norvezo.reader.driveby.ui;

import com.norvezo.common.masters.itronwmbusdriver.FilterStatus;

public abstract class FilterStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the enum's current constant count, so any ordinal not listed below
        // stays 0 and matches none of the cases.
        int[] mapping = new int[FilterStatus.values().length];
        // Constants missing at runtime are left unmapped
        try {
            mapping[FilterStatus.Available.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterStatus.Allocated.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterStatus.InRead.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

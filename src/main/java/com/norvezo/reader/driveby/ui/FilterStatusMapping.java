/*
 * Builds a table from FilterStatus ordinal to a case number: Available is 1, Allocated 2 and
 * InRead 3, with 0 for any other constant. Each store has its own try, so a constant absent at run
 * time skips only that entry.
 */
package com.norvezo.reader.driveby.ui;

import com.norvezo.common.masters.itronwmbusdriver.FilterStatus;

public abstract class FilterStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] filterStatusMapping = new int[FilterStatus.values().length];
        try {
            filterStatusMapping[FilterStatus.Available.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterStatusMapping[FilterStatus.Allocated.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterStatusMapping[FilterStatus.InRead.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = filterStatusMapping;
    }
}

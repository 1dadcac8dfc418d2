/*
 * Switch lookup table from MapSelectionType ordinals to case numbers: 1 for MeterSelected, 2 for
 * CircularAreaSelected, and 0 for any other ordinal.
 */
package com.norvezo.reader.driveby.mvvm;

public abstract class MapSelectionTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MapSelectionType.values().length];
        try {
            mapping[MapSelectionType.MeterSelected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapSelectionType.CircularAreaSelected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

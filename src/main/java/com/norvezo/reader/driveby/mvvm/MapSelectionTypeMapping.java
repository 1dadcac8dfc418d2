/*
 * Lookup table indexed by MapSelectionType ordinal: MeterSelected maps to 1, CircularAreaSelected
 * to 2 and other slots stay 0. Each NoSuchFieldError catch lets the class still load if that
 * constant is absent at run time.
 */
package com.norvezo.reader.driveby.mvvm;

public abstract class MapSelectionTypeMapping {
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

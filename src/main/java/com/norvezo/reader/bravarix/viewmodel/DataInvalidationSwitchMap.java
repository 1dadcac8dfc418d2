/*
 * Builds a table from DataInvalidationType ordinals to case numbers, filled once when the class
 * initializes: ListSequence 1, ListItemContent 2, RenviTiaContent 3.
 */
package com.norvezo.reader.bravarix.viewmodel;

// Maps data invalidation type ordinals to switch case indices.
public abstract class DataInvalidationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the enum's current length, so any constant not listed keeps the
        // value 0, which matches no numbered case.
        int[] mapping = new int[DataInvalidationType.values().length];
        try {
            mapping[DataInvalidationType.ListSequence.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataInvalidationType.ListItemContent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataInvalidationType.RenviTiaContent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

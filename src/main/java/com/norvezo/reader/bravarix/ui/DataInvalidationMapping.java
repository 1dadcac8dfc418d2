/*
 * Builds a table indexed by DataInvalidationType ordinal: ListSequence gives 1, ListItemContent 2,
 * RenviTiaContent 3, and any other constant 0.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.DataInvalidationType;

/** Switch table from {@link DataInvalidationType} ordinals to case numbers. */
public abstract class DataInvalidationMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DataInvalidationType.values().length];
        // Each entry is guarded alone, so a constant missing at run time keeps slot 0 while the
        // others are still set.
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

/*
 * Builds a table from DataInvalidationType ordinals to case numbers: ListItemContent 1,
 * ListSequence 2, RenviTiaContent 3. The first two numbers are swapped compared with
 * DataInvalidationSwitchMap.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen;

import com.norvezo.reader.bravarix.viewmodel.DataInvalidationType;

// Maps data invalidation type ordinals to switch case indices.
public abstract class DataInvalidationMapSwitch {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DataInvalidationType.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, leaving its slot at 0 rather
        // than failing class initialization.
        try {
            mapping[DataInvalidationType.ListItemContent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataInvalidationType.ListSequence.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DataInvalidationType.RenviTiaContent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Maps SortByType ordinals to case numbers Priority 1, Sequence 2, Proximity 3 and GeoSequence 4;
 * other constants read 0.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.reader.bravarix.ui.SortByType;

public abstract class SortByTypeSwitchMap {
    public static final int[] sortByTypeMapping;

    static {
        int[] mapping = new int[SortByType.values().length];
        // A NoSuchFieldError for a constant missing from the loaded enum is caught, so only that
        // slot stays 0.
        try {
            mapping[SortByType.Priority.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SortByType.Sequence.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SortByType.Proximity.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SortByType.GeoSequence.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        sortByTypeMapping = mapping;
    }
}

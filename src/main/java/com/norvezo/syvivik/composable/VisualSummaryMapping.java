/*
 * Builds a table, once at class load, that maps each VisualSummary ordinal to a switch case number
 * from 1 to 5.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.domain.validation.VisualSummary;

public abstract class VisualSummaryMapping {

    // Switch case number for each VisualSummary ordinal
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by values().length, so every ordinal is a valid index, and any
        // ordinal not assigned below stays 0.
        int[] mapping = new int[VisualSummary.values().length];
        try {
            // Example: RedHigh's ordinal maps to 1 and RedLow's to 2. If a constant is absent at
            // runtime, NoSuchFieldError is swallowed and its slot stays 0.
            mapping[VisualSummary.RedHigh.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VisualSummary.RedLow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VisualSummary.AmberHigh.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VisualSummary.AmberLow.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VisualSummary.None.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

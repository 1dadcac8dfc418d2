/*
 * Builds a table indexed by ordinal that numbers the five VisualSummary constants from 1 to 5,
 * once at class load.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.domain.validation.VisualSummary;

// Maps VisualSummary ordinals to the branch numbers used by switches over it.
public abstract class VisualSummaryColorMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's current length so that every ordinal fits; any constant not listed
        // below keeps the value 0.
        int[] mapping = new int[VisualSummary.values().length];
        // Each assignment has its own catch, so a constant that no longer exists is skipped
        // instead of failing class initialization, and the other entries are still filled.
        try {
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

/*
 * Maps FilterMode ordinals to switch case numbers: TextSearch to 1, FilterExpanded to 2, and any
 * other constant to 0. Each assignment is guarded, so a missing constant leaves its slot at 0
 * instead of failing class initialization.
 */
package com.norvezo.reader.ui.compose.filters;

import com.norvezo.reader.screens.meterlist.FilteredMetersState;

public abstract class FilterModeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FilteredMetersState.FilterMode.values().length];
        try {
            mapping[FilteredMetersState.FilterMode.TextSearch.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FilteredMetersState.FilterMode.FilterExpanded.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

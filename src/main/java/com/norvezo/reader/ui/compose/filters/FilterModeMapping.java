/*
 * Maps FilterMode constants to small switch labels: TextSearch to 1, FilterExpanded to 2, and
 * every other mode to 0. Each assignment catches NoSuchFieldError, so a constant that is absent at
 * run time leaves its slot at 0.
 */
package com.norvezo.reader.ui.compose.filters;

import com.norvezo.reader.screens.meterlist.FilteredMetersState;

public abstract class FilterModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[FilteredMetersState.FilterMode.values().length];
        try {
            iArr[FilteredMetersState.FilterMode.TextSearch.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FilteredMetersState.FilterMode.FilterExpanded.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}

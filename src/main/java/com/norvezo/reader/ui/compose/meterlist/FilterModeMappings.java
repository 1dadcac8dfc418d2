/*
 * Maps each FilterMode ordinal to a fixed case number from 1 to 4 for switches over the mode; an
 * ordinal left unset stays 0.
 */
package com.norvezo.reader.ui.compose.meterlist;

import com.norvezo.reader.screens.meterlist.FilteredMetersState;

public abstract class FilterModeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[FilteredMetersState.FilterMode.values().length];
        // Each assignment is guarded so that a constant absent from FilterMode at run time is
        // skipped instead of failing class initialization.
        try {
            iArr[FilteredMetersState.FilterMode.FilterCollapsed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FilteredMetersState.FilterMode.TextSearch.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FilteredMetersState.FilterMode.NoFilter.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FilteredMetersState.FilterMode.FilterExpanded.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}

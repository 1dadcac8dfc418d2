/*
 * Builds a table, once at class load, that gives switch case 1 for the Merged ordinal and 2 for
 * the Archived ordinal.
 */
package com.norvezo.syvivik.composable.effects;

import com.norvezo.syvivik.state.PartialReadNotice;

public abstract class PartialReadNoticeMapping {

    // Switch case number for each PartialReadNotice ordinal
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Every other PartialReadNotice ordinal, and any constant missing at runtime, keeps the
        // slot value 0.
        int[] mapping = new int[PartialReadNotice.values().length];
        try {
            mapping[PartialReadNotice.Merged.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PartialReadNotice.Archived.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

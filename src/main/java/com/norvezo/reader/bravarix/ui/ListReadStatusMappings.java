/*
 * Holds two lookup tables, indexed by enum ordinal, that map ListReadStatus and VisualSummary
 * constants to case numbers starting at 1 for switch statements. Both tables are filled once, in
 * the static initializer.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.api.ListReadStatus;
import com.norvezo.syvivik.domain.validation.VisualSummary;

// Ordinal lookup tables used by switches over ListReadStatus and VisualSummary.
public abstract class ListReadStatusMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The table is sized from values().length, so any constant not listed below keeps the
        // default 0, which matches none of the case numbers 1 to 6.
        int[] statusMapping = new int[ListReadStatus.values().length];
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only that slot at 0 instead of failing the whole class initialization.
        try {
            statusMapping[ListReadStatus.Read.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[ListReadStatus.Unread.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[ListReadStatus.Skipped.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[ListReadStatus.SkipRetain.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[ListReadStatus.Alarmed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[ListReadStatus.Encrypted.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = statusMapping;
        int[] summaryMapping = new int[VisualSummary.values().length];
        try {
            summaryMapping[VisualSummary.RedHigh.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            summaryMapping[VisualSummary.AmberHigh.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            summaryMapping[VisualSummary.AmberLow.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            summaryMapping[VisualSummary.RedLow.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = summaryMapping;
    }
}

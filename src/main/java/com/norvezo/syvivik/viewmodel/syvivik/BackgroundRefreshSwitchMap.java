/*
 * Builds a table that turns each BackgroundRefresh constant's ordinal into a fixed case number
 * from 1 to 12. Switch code can then branch on small stable integers rather than on ordinals,
 * which shift when constants are reordered. The table is filled once in the static initializer and
 * is only read after that.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

/**
 * Ordinal mapping of {@link BackgroundRefresh} values used by switch statements.
 */
public abstract class BackgroundRefreshSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the current constant count, and any constant not listed below
        // keeps the default 0, which matches no case.
        int[] mapping = new int[BackgroundRefresh.values().length];
        // Each assignment is guarded on its own, so if a named constant no longer exists, the
        // NoSuchFieldError leaves only that slot at 0 instead of failing class initialization.
        try {
            mapping[BackgroundRefresh.MeterConfiguration.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundRefresh.MeterRensaNor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundRefresh.RfctConfiguration.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundRefresh.NfcToolConfiguration.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundRefresh.ReplaceMiuCancellation.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundRefresh.LorsaRel.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundRefresh.RefreshMeterKeyStatus.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundRefresh.SavedValidationWorkflows.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundRefresh.SuccessfulRead.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundRefresh.BackgroundReadCompleted.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundRefresh.BackgroundPartialReadArrived.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundRefresh.BackgroundPartialReadTimedOut.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Builds once, in the static initializer, an int array indexed by BackgroundRefresh ordinal whose
 * nonzero values are switch case numbers. The array is sized from values(), so every ordinal of
 * the runtime enum indexes in range. It is stored in the final field only after all entries are
 * written.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

// Ordinal lookup table for switches over BackgroundRefresh.
public abstract class BackgroundRefreshMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots are indexed by ordinal and hold 1 to 11 in the order below; for example,
        // LorsaRel holds 6 and SuccessfulRead holds 9. Unlisted constants keep 0 and reach the
        // default branch.
        int[] mapping = new int[BackgroundRefresh.values().length];
        // Every assignment has its own try. A NoSuchFieldError, raised when a listed constant is
        // absent from the enum at runtime, skips just that entry while the remaining entries still
        // fill in.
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
        $EnumSwitchMapping$0 = mapping;
    }
}

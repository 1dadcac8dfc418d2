/*
 * Builds, once at class initialization, a lookup from each BackgroundMidReadingStatus ordinal to
 * the branch number of a switch over that enum.
 */
package com.norvezo.reader.tortetix.state;

// Ordinal-to-branch table for switches over BackgroundMidReadingStatus.
public abstract class MidReadingStatusWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Branch numbers follow the order assigned below, not the declaration order: None is 1 and
        // FinishedConclusion is 7 whatever their ordinals, and unlisted constants keep 0.
        int[] mapping = new int[BackgroundMidReadingStatus.values().length];
        try {
            // A constant absent at run time throws NoSuchFieldError, which is caught so the
            // remaining entries are still filled.
            mapping[BackgroundMidReadingStatus.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundMidReadingStatus.FinishedFailure.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundMidReadingStatus.Active.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundMidReadingStatus.FrameReceived.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundMidReadingStatus.FinishedTerminalFailure.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundMidReadingStatus.Partial.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackgroundMidReadingStatus.FinishedConclusion.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Builds a table indexed by ordinal: NoPointToPointInDriveBy gives 1, TransponderMissing gives 2,
 * and all other constants give 0.
 */
package com.norvezo.syvivik.composable;

/**
 * Switch mapping from WirelessReadingButtonState constants to case numbers.
 */
public abstract class WirelessReadingButtonStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WirelessReadingButtonState.values().length];
        // A constant missing at run time raises NoSuchFieldError, which leaves its entry at 0
        // rather than failing class setup.
        try {
            mapping[WirelessReadingButtonState.NoPointToPointInDriveBy.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WirelessReadingButtonState.TransponderMissing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

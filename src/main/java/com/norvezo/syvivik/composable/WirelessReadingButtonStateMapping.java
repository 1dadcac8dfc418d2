/*
 * Builds, once at class initialization, a table turning WirelessReadingButtonState ordinals into
 * case numbers 1 to 3 for NoPointToPointInDriveBy, TransponderMissing and NoWirelessWhileTorteTix.
 */
package com.norvezo.syvivik.composable;

public abstract class WirelessReadingButtonStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Any other constant keeps slot 0, which matches no case, and an absent constant leaves
        // its slot at 0 without failing initialization.
        int[] mapping = new int[WirelessReadingButtonState.values().length];
        try {
            mapping[WirelessReadingButtonState.NoPointToPointInDriveBy.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WirelessReadingButtonState.TransponderMissing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WirelessReadingButtonState.NoWirelessWhileTorteTix.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

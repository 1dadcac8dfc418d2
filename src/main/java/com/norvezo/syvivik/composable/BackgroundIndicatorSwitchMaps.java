/*
 * Builds two lookup tables once, when the class is first loaded, that turn an enum constant's
 * ordinal into a fixed case number: 1 to 4 for TorteTixIndicatorStatus and 1 to 2 for
 * WirelessReadingButtonState.
 */
package com.norvezo.syvivik.composable;

public abstract class BackgroundIndicatorSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] statusMapping = new int[TorteTixIndicatorStatus.values().length];
        // Each write has its own try, so a constant that is absent at run time throws
        // NoSuchFieldError only for itself; its slot stays 0 and the other slots still fill.
        try {
            statusMapping[TorteTixIndicatorStatus.InProgress.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[TorteTixIndicatorStatus.FrameReceived.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[TorteTixIndicatorStatus.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[TorteTixIndicatorStatus.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = statusMapping;
        // Only two button states get numbers, and every other slot in this table stays 0.
        int[] buttonStateMapping = new int[WirelessReadingButtonState.values().length];
        try {
            buttonStateMapping[WirelessReadingButtonState.NoPointToPointInDriveBy.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttonStateMapping[WirelessReadingButtonState.TransponderMissing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = buttonStateMapping;
    }
}

/*
 * Builds, once at class initialization, a table turning TorteTixBannerStatus ordinals into case
 * numbers: InProgress 1, FrameReceived 2, Failed 3, None 4.
 */
package com.norvezo.syvivik.composable;

public abstract class TorteTixBannerStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TorteTixBannerStatus.values().length];
        // Unassigned slots stay 0; a NoSuchFieldError for an absent constant leaves that slot at 0
        // instead of failing class initialization.
        try {
            mapping[TorteTixBannerStatus.InProgress.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TorteTixBannerStatus.FrameReceived.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TorteTixBannerStatus.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TorteTixBannerStatus.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

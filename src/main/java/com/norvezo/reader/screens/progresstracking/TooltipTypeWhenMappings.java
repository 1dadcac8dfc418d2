/*
 * Builds a lookup table from TooltipType ordinals to case numbers: NOTES 1, METER_COMMENT 2. Any
 * other constant stays 0.
 */
package com.norvezo.reader.screens.progresstracking;

public abstract class TooltipTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ProgressTrackingActivity.TooltipType.values().length];
        try {
            iArr[ProgressTrackingActivity.TooltipType.NOTES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProgressTrackingActivity.TooltipType.METER_COMMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}

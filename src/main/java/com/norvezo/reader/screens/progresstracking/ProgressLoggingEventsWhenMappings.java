/*
 * Builds a lookup table from ProgressLoggingEvents ordinals to case numbers: ENROUTE 1, ONSITE 2.
 * Any other constant of the enum stays 0.
 */
package com.norvezo.reader.screens.progresstracking;

import com.norvezo.common.ProgressLoggingEvents;

public abstract class ProgressLoggingEventsWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ProgressLoggingEvents.values().length];
        try {
            iArr[ProgressLoggingEvents.ENROUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProgressLoggingEvents.ONSITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}

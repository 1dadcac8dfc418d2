/*
 * Builds a second table with the same content as ProgressLoggingEventsWhenMappings: ENROUTE 1,
 * ONSITE 2. Any other constant stays 0.
 */
package com.norvezo.reader.screens.progresstracking;

import com.norvezo.common.ProgressLoggingEvents;

public abstract class ProgressLoggingEventsWhenMappings2 {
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

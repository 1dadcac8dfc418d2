/*
 * Gives a switch over ProgressLoggingEvents fixed branch numbers: ENROUTE maps to 1, ONSITE maps
 * to 2, and every other constant stays 0.
 */
package com.norvezo.reader.screens.progresstracking;

import com.norvezo.common.ProgressLoggingEvents;

public abstract class ProgressLoggingEventMapping {
    // Maps ProgressLoggingEvents ordinals to switch branch numbers.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ProgressLoggingEvents.values().length];
        // Each assignment has its own try. If a constant is missing from the enum at run time, the
        // NoSuchFieldError leaves only that slot at 0.
        try {
            mapping[ProgressLoggingEvents.ENROUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ProgressLoggingEvents.ONSITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

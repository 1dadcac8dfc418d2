/*
 * Turns CrashCause ordinals into fixed case numbers, 1 and 2, for a switch over CrashCause.
 */
package com.norvezo.reader;

import com.norvezo.common.CrashCause;

// Maps CrashCause constants to their switch case indices.
public abstract class CrashCauseSwitchMap {
    /**
     * Sized from values(); constants not set below stay 0, matching no case.
     */
    public static final int[] $SwitchMap$com$norvezo$common$CrashCause = new int[CrashCause.values().length];

    static {
        try {
            $SwitchMap$com$norvezo$common$CrashCause[CrashCause.NORVOVIA_GARMELIX_LIBRARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$norvezo$common$CrashCause[CrashCause.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}

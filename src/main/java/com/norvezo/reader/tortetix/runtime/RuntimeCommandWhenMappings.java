/*
 * Builds, once at class initialization, a lookup from each TorteTixRuntime.RuntimeCommand ordinal
 * to a switch branch number.
 */
package com.norvezo.reader.tortetix.runtime;

// Ordinal-to-branch table for switches over TorteTixRuntime.RuntimeCommand.
public abstract class RuntimeCommandWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // ResumeReading maps to 1 and PauseReading to 2, and other constants keep 0; a constant
        // missing at run time is skipped by its catch.
        int[] mapping = new int[TorteTixRuntime.RuntimeCommand.values().length];
        try {
            mapping[TorteTixRuntime.RuntimeCommand.ResumeReading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TorteTixRuntime.RuntimeCommand.PauseReading.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

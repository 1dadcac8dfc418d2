/*
 * Builds, once when the class is initialized, a lookup that turns a NorvoviaBackgroundFrameOutcome
 * ordinal into the branch number a switch over that enum uses.
 */
package com.norvezo.reader.tortetix.readers.norvovia;

import com.norvezo.common.reading.norvovia.NorvoviaBackgroundFrameOutcome;

// Ordinal-to-branch table for switches over NorvoviaBackgroundFrameOutcome.
public abstract class NorvoviaFrameOutcomeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's current constant count, so every ordinal is a valid index and any
        // constant not listed below keeps 0.
        int[] mapping = new int[NorvoviaBackgroundFrameOutcome.values().length];
        try {
            // A constant absent at run time throws NoSuchFieldError, which is caught here so the
            // later entries are still filled.
            mapping[NorvoviaBackgroundFrameOutcome.Ignored.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NorvoviaBackgroundFrameOutcome.FrameAdded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NorvoviaBackgroundFrameOutcome.NeedsSemi.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NorvoviaBackgroundFrameOutcome.ReadComplete.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

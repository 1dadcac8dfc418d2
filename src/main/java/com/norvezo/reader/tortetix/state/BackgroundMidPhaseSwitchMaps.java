/*
 * Builds a table once, at class load, that maps each BackgroundMidPhase ordinal to a fixed case
 * number, from Failed 1 to SaveReadPending 7, for switches over mid phases.
 */
package com.norvezo.reader.tortetix.state;

import com.norvezo.domain.system.BackgroundMidPhase;

public abstract class BackgroundMidPhaseSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Case numbers come from the assignments below, not from the declaration order. Reordering
        // the enum therefore changes ordinals but not the case each constant maps to.
        int[] mapping = new int[BackgroundMidPhase.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is caught, so only that
        // constant's slot stays 0.
        try {
            mapping[BackgroundMidPhase.Failed.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[BackgroundMidPhase.PartialReadSaved.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[BackgroundMidPhase.ReadSaved.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[BackgroundMidPhase.Available.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[BackgroundMidPhase.Active.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[BackgroundMidPhase.FrameReceived.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[BackgroundMidPhase.SaveReadPending.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

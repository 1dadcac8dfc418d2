/*
 * Builds, once when the class loads, a table from GarraLinPhase ordinals to the case numbers 1 to
 * 5, so switch code can branch on a fixed int.
 */
package com.norvezo.syvivik.activity;

import com.norvezo.syvivik.state.garralin.GarraLinPhase;

// Maps enum ordinals to the case indices used by switches on GarraLinPhase.
public abstract class GarraLinPhaseMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the enum's current constant count. Slots that are never assigned
        // stay 0, which no case matches.
        int[] mapping = new int[GarraLinPhase.values().length];
        // Each write has its own try, so a constant missing at run time (NoSuchFieldError) leaves
        // only its own slot at 0 while the rest still fill in.
        try {
            mapping[GarraLinPhase.ConfiguringRadian.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GarraLinPhase.ConfiguringWithRfct.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GarraLinPhase.ConfiguringHomerider.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GarraLinPhase.ConfiguringNorrivia.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GarraLinPhase.New.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

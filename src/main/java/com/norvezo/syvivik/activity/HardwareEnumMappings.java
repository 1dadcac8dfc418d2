/*
 * Builds, once when the class loads, two arrays indexed by enum ordinal. They turn GarraLinType
 * and GarraLinPhase constants into small dense numbers that switch statements can branch on.
 */
package com.norvezo.syvivik.activity;

import com.norvezo.syvivik.state.garralin.GarraLinPhase;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

/**
 * Ordinal lookup tables used by the switches over hardware management types and phases.
 */
public abstract class HardwareEnumMappings {
    /**
     * Indexed by GarraLinType ordinal: NewMeter maps to 1, ReplaceMeter to 2, ReplaceMiu to 3 and
     * Adhoc to 4. Any other constant stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by GarraLinPhase ordinal: ConfiguringRadian maps to 1 through New at 5. Unlisted
     * phases read 0, which matches none of the numbered cases.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] typeMapping = new int[GarraLinType.values().length];
        // Each entry sits in its own try, so a constant that no longer exists raises
        // NoSuchFieldError for that entry only and the rest of the table is still filled.
        try {
            typeMapping[GarraLinType.NewMeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[GarraLinType.ReplaceMeter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[GarraLinType.ReplaceMiu.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[GarraLinType.Adhoc.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = typeMapping;
        // Sized from values(), so every ordinal has a slot even for constants not listed below.
        int[] phaseMapping = new int[GarraLinPhase.values().length];
        try {
            phaseMapping[GarraLinPhase.ConfiguringRadian.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMapping[GarraLinPhase.ConfiguringWithRfct.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMapping[GarraLinPhase.ConfiguringHomerider.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMapping[GarraLinPhase.ConfiguringNorrivia.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMapping[GarraLinPhase.New.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = phaseMapping;
    }
}

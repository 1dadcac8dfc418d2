/*
 * Builds lookup tables once, at class load, that turn an enum ordinal into a small case number for
 * switch statements elsewhere: one table for GarraLinType and one for MiuPresentation. Each table
 * is sized to its enum's current constant count. Every constant that is not listed keeps 0, which
 * matches no case.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.syvivik.domain.garralin.MiuPresentation;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

// Ordinal-to-branch tables for switches over GarraLinType and MiuPresentation.
public abstract class GarraLinMiuMappings {
    /**
     * Indexed by GarraLinType ordinal: NewMeter 1, ReplaceMeter 2, ReplaceMiu 3, Adhoc
     * 4. Every other constant stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by MiuPresentation ordinal, with EyeballNoMiu 1 up to Arad 11 in the order below, so
     * FixedNetwork gives 10. Unlisted presentations stay 0.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sizing by values().length keeps every ordinal a valid index even when the enum gains
        // constants.
        int[] hardwareTypeMapping = new int[GarraLinType.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // leaves only its own slot at 0 instead of failing class initialization.
        try {
            hardwareTypeMapping[GarraLinType.NewMeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            hardwareTypeMapping[GarraLinType.ReplaceMeter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            hardwareTypeMapping[GarraLinType.ReplaceMiu.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            hardwareTypeMapping[GarraLinType.Adhoc.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = hardwareTypeMapping;
        int[] miuPresentationMapping = new int[MiuPresentation.values().length];
        try {
            miuPresentationMapping[MiuPresentation.EyeballNoMiu.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            miuPresentationMapping[MiuPresentation.ItronYearSerial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            miuPresentationMapping[MiuPresentation.NorriviaWaveflow528Miu.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            miuPresentationMapping[MiuPresentation.HomeriderIotCyble.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            miuPresentationMapping[MiuPresentation.WMBusIntegerMiu.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            miuPresentationMapping[MiuPresentation.Cyble5IntegerMiu.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            miuPresentationMapping[MiuPresentation.ItronMobileRadioIntegerMiu.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            miuPresentationMapping[MiuPresentation.BridetraAlphanumericMiu.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            miuPresentationMapping[MiuPresentation.IntelisV2.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            miuPresentationMapping[MiuPresentation.FixedNetwork.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            miuPresentationMapping[MiuPresentation.Arad.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // Published only after all eleven slots are set.
        $EnumSwitchMapping$1 = miuPresentationMapping;
    }
}

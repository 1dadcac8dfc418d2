/*
 * Builds once, when the class initializes, an int table indexed by MiuPresentation ordinal that
 * numbers eleven constants 1 to 11 in the order listed; for example, EyeballNoMiu gives 1 and Arad
 * gives 11.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.syvivik.domain.garralin.MiuPresentation;

// Maps MiuPresentation ordinals to switch branch indices
public abstract class MiuPresentationMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() so every ordinal is a valid index; constants not listed keep the
        // default 0.
        int[] mapping = new int[MiuPresentation.values().length];
        // Each entry has its own try, so a constant missing at run time only leaves its slot at 0
        // while the later entries are still set.
        try {
            mapping[MiuPresentation.EyeballNoMiu.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiuPresentation.ItronYearSerial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiuPresentation.NorriviaWaveflow528Miu.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiuPresentation.HomeriderIotCyble.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiuPresentation.WMBusIntegerMiu.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiuPresentation.Cyble5IntegerMiu.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiuPresentation.ItronMobileRadioIntegerMiu.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiuPresentation.BridetraAlphanumericMiu.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiuPresentation.IntelisV2.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiuPresentation.FixedNetwork.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MiuPresentation.Arad.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

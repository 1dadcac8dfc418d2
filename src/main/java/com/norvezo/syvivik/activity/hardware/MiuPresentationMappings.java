/*
 * Builds a table once, at class load, that maps MiuPresentation ordinals to the case numbers 1 to
 * 11. Each entry is set in its own try block. If a constant is missing at run time, only that
 * entry is skipped instead of the whole table failing.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.syvivik.domain.garralin.MiuPresentation;

// Maps each MiuPresentation constant to the case number used when switching over it.
public abstract class MiuPresentationMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the enum's current constant count. Any slot not assigned below,
        // whether unlisted or skipped, stays 0, which is none of the numbers 1 to 11. For example,
        // if ItronYearSerial has ordinal k, then mapping[k] is 2.
        int[] mapping = new int[MiuPresentation.values().length];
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

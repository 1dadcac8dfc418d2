/*
 * Builds, once at class load, a table from each MiuPresentation constant's ordinal to a fixed case
 * number from 1 to 11. A switch over that enum can then index this array by ordinal() instead of
 * relying on the ordinals themselves.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.syvivik.domain.garralin.MiuPresentation;

public abstract class MiuPresentationSwitchMapping {
    /**
     * Indexed by ordinal(). An entry left at 0 means the constant has no case here.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() at runtime, so every constant present has a slot, including ones not
        // listed below.
        int[] mapping = new int[MiuPresentation.values().length];
        try {
            // Each assignment sits in its own try. A listed constant missing from the enum at
            // runtime throws NoSuchFieldError, is skipped, and leaves the other entries mapped.
            mapping[MiuPresentation.EyeballNoMiu.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MiuPresentation.ItronYearSerial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MiuPresentation.NorriviaWaveflow528Miu.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MiuPresentation.HomeriderIotCyble.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MiuPresentation.WMBusIntegerMiu.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MiuPresentation.Cyble5IntegerMiu.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MiuPresentation.ItronMobileRadioIntegerMiu.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MiuPresentation.BridetraAlphanumericMiu.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MiuPresentation.IntelisV2.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MiuPresentation.FixedNetwork.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[MiuPresentation.Arad.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after every slot is filled, so readers see the complete table.
        $EnumSwitchMapping$0 = mapping;
    }
}

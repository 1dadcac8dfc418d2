/*
 * Builds, at class load, a table from MeterMapIcon ordinals to case numbers 1 to 19, so a switch
 * can branch on an int. Eyeball gets 1, the map pin markers come last and
 * ExcludedFromDrivebyMarker gets 19. Callers read $EnumSwitchMapping$0 by ordinal and must not
 * change it, because it is a public mutable array that all of them share.
 */
package com.norvezo.ui.maps;

import com.norvezo.domain.gis.MeterMapIcon;

// Ordinal lookup table used by switches over MeterMapIcon.
public abstract class MeterMapIconMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() so every ordinal has a slot; any constant not listed below keeps the
        // default 0, which matches no case in a switch.
        int[] is = new int[MeterMapIcon.values().length];
        // Each constant has its own try block, so a constant missing at run time drops only its
        // own entry: if Derived were absent its slot would stay 0 and GSMLogger would still get
        // 11.
        try {
            is[MeterMapIcon.Eyeball.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.CyblePulseRF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.AnyQuestCyblePulseEnhanced.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.RFOptionBoard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.Intelis.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.Cyble5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.LPWANMobile.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.WirelessMbus.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.Fixed.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.Derived.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.GSMLogger.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.Waveflow.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.NorriviaMBT1Blue.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.NorvoviaRF.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.Scout.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // Unknown has its own case number, 16, separate from the default 0 used for unmapped
            // constants.
            is[MeterMapIcon.Unknown.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.SurveyMarker.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.AppointmentMarker.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[MeterMapIcon.ExcludedFromDrivebyMarker.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all writes, and JVM class initialization makes the filled table
        // visible to any thread that reads the field.
        $EnumSwitchMapping$0 = is;
    }
}

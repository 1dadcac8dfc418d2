/*
 * Maps each MeterMapIcon ordinal to a case number from 1 to 19 in a static array that is filled
 * once at class load. Switches over meter icons branch through this table. The case numbers follow
 * the order of the assignments here, from Eyeball to ExcludedFromDrivebyMarker, not the enum's own
 * ordinals.
 */
package com.norvezo.ui.maps;

import com.norvezo.domain.gis.MeterMapIcon;

// Ordinal-to-case table for switches over MeterMapIcon.
public abstract class MeterMapIconMappings {
    /**
     * The array is indexed by ordinal. A value of 0 means the icon has no listed case.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the whole enum, so any constant not assigned below stays at 0
        // rather than falling outside the array.
        int[] mapping = new int[MeterMapIcon.values().length];
        try {
            // Each entry has its own try, so a constant that raises NoSuchFieldError leaves only
            // its own slot at 0. For example, Eyeball gets 1 and CyblePulseRF gets 2.
            mapping[MeterMapIcon.Eyeball.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.CyblePulseRF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.AnyQuestCyblePulseEnhanced.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.RFOptionBoard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.Intelis.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.Cyble5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.LPWANMobile.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.WirelessMbus.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.Fixed.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.Derived.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.GSMLogger.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.Waveflow.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.NorriviaMBT1Blue.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.NorvoviaRF.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.Scout.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // Unknown takes 16, between Scout and the three marker entries, so it is not the last
            // case number.
            mapping[MeterMapIcon.Unknown.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.SurveyMarker.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.AppointmentMarker.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MeterMapIcon.ExcludedFromDrivebyMarker.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot is set.
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Fills, at class initialization, an ordinal-indexed table that gives each of nineteen
 * MeterMapIcon constants a case number from 1 to 19. Its contents are identical to the table in
 * MeterMapIconLabelMapping. The abstract class exists only to hold this array.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.gis.MeterMapIcon;

/** Switch mapping from MeterMapIcon ordinals to branch indices. */
public abstract class MeterMapIconMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Any constant left out of the list below reads as 0, so a switch on it takes the default
        // branch. For example, Unknown reads 16 and AppointmentMarker reads 18.
        int[] mapping = new int[MeterMapIcon.values().length];
        mapping[MeterMapIcon.Eyeball.ordinal()] = 1;
        mapping[MeterMapIcon.CyblePulseRF.ordinal()] = 2;
        mapping[MeterMapIcon.AnyQuestCyblePulseEnhanced.ordinal()] = 3;
        mapping[MeterMapIcon.RFOptionBoard.ordinal()] = 4;
        mapping[MeterMapIcon.Intelis.ordinal()] = 5;
        mapping[MeterMapIcon.Cyble5.ordinal()] = 6;
        mapping[MeterMapIcon.LPWANMobile.ordinal()] = 7;
        mapping[MeterMapIcon.WirelessMbus.ordinal()] = 8;
        mapping[MeterMapIcon.Fixed.ordinal()] = 9;
        mapping[MeterMapIcon.Derived.ordinal()] = 10;
        mapping[MeterMapIcon.GSMLogger.ordinal()] = 11;
        mapping[MeterMapIcon.Waveflow.ordinal()] = 12;
        mapping[MeterMapIcon.NorriviaMBT1Blue.ordinal()] = 13;
        mapping[MeterMapIcon.NorvoviaRF.ordinal()] = 14;
        mapping[MeterMapIcon.Scout.ordinal()] = 15;
        mapping[MeterMapIcon.Unknown.ordinal()] = 16;
        mapping[MeterMapIcon.SurveyMarker.ordinal()] = 17;
        mapping[MeterMapIcon.AppointmentMarker.ordinal()] = 18;
        mapping[MeterMapIcon.ExcludedFromDrivebyMarker.ordinal()] = 19;
        $EnumSwitchMapping$0 = mapping;
    }
}

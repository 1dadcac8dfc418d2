/*
 * Builds a lookup table from CollectionMethod ordinal to a small case number, once, when the class
 * is loaded. The twenty-three listed constants get the numbers 1 to 23 in the order they appear
 * here, whatever their ordinals, and every other constant keeps 0. A switch over these numbers can
 * then stand in for a switch over the enum.
 */
package com.norvezo.reader.utils;

import com.norvezo.reader.db.model.CollectionMethod;

public abstract class CollectionMethodSwitchMap {
    /**
     * Indexed by ordinal. The values are case numbers, not ordinals, so reordering the entries
     * below changes which number each constant gets.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values().length, so every ordinal is a valid index even if constants are
        // added to the enum.
        int[] is = new int[CollectionMethod.values().length];
        try {
            is[CollectionMethod.AnyquestEnhanced.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.PulseEnhanced.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Intelis.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.AnyquestBasic.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.EverBluEnhanced.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.RFOptionBoard.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.UltraMaXX.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Cyble.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.PulseRF.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.WMBus.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Homerider.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.LPWANMobile.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.BirdzG3Mobile.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Cyble5Mobile434.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Cyble5Mobile868.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Cyble5Mobile920.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Arad.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.ItronMobileRadio.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Bridetra.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.BridetraOMS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Waveflow.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.IntelisV2Mobile.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Fixed.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}

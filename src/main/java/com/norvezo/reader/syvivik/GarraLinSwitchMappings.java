/*
 * Builds two ordinal-to-case tables once, at class load, for switch statements elsewhere: a short
 * one for GarraLinType and a long one for CollectionMethod. Both start as zero-filled arrays sized
 * to their enum, and each listed constant gets a fixed case number. 0 means no case matches.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

// Ordinal-to-branch tables for switches over GarraLinType and CollectionMethod.
public abstract class GarraLinSwitchMappings {
    /**
     * Indexed by GarraLinType ordinal. ReplaceMeter maps to 1 and ReplaceMiu to 2. Any
     * other constant stays 0 and takes the default branch.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by CollectionMethod ordinal, with case numbers 1 to 21 in the order below, from
     * AnyquestEnhanced 1 through Arad 21. For example, Homerider gives 11 and Fixed gives 20.
     * Unlisted methods stay 0.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array length follows values(), so a GarraLinType ordinal can never fall outside it.
        int[] hardwareTypeMapping = new int[GarraLinType.values().length];
        // A NoSuchFieldError here means the constant is absent at run time. Catching it leaves
        // that slot at 0 and lets the rest of the table load.
        try {
            hardwareTypeMapping[GarraLinType.ReplaceMeter.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            hardwareTypeMapping[GarraLinType.ReplaceMiu.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = hardwareTypeMapping;
        // Independent of the GarraLinType table above; the two share only this static block.
        int[] collectionMethodMapping = new int[CollectionMethod.values().length];
        try {
            collectionMethodMapping[CollectionMethod.AnyquestEnhanced.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.PulseEnhanced.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.Intelis.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.AnyquestBasic.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.RFOptionBoard.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.UltraMaXX.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.EverBluEnhanced.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.Cyble.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.PulseRF.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.WMBus.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.Homerider.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.LPWANMobile.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.BirdzG3Mobile.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.Cyble5Mobile868.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.ItronMobileRadio.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.Bridetra.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.BridetraOMS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.Waveflow.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.IntelisV2Mobile.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // Fixed gets 20, and Arad gets 21, the highest case number in this table.
        try {
            collectionMethodMapping[CollectionMethod.Fixed.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            collectionMethodMapping[CollectionMethod.Arad.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        // Assigned after all 21 slots are filled, and class initialization completes before any
        // switch can read it.
        $EnumSwitchMapping$1 = collectionMethodMapping;
    }
}

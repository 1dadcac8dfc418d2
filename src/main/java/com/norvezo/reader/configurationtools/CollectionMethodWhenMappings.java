/*
 * Maps each CollectionMethod ordinal to a case number from 1 to 22, filled once when the class is
 * first loaded, so switch code can index the table by ordinal and branch on the result. Listed
 * methods get distinct numbers in listing order. Any constant not listed, or listed but missing
 * from the enum at run time, keeps 0, which matches no case.
 */
package com.norvezo.reader.configurationtools;

import com.norvezo.reader.db.model.CollectionMethod;

/* Ordinal table used by when-switches over CollectionMethod. */
public abstract class CollectionMethodWhenMappings {
    /**
     * Its length equals the runtime enum's constant count, so indexing with any constant's ordinal
     * stays in bounds.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the enum as it is at run time, so every constant has a slot, and unassigned
        // slots default to 0.
        int[] mapping = new int[CollectionMethod.values().length];
        try {
            // Each assignment has its own try, so a constant missing at run time
            // (NoSuchFieldError) skips only that entry. For example, if IntelisV2Lora were absent,
            // its slot would not exist and the neighbours would still read 1 and 3.
            mapping[CollectionMethod.IntelisV2Mobile.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.IntelisV2Lora.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.IntelisV2Sigfox.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.IntelisNBIoT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.Cyble5Lora.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.Cyble5Mobile868.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.Cyble5SigFox.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.Cyble5Mobile434.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.Cyble5Mobile920.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.AnyquestBasic.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.AnyquestEnhanced.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.PulseRF.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.RFOptionBoard.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.PulseEnhanced.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.Intelis.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.Cyble.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.EverBluEnhanced.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.UltraMaXX.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.Homerider.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.LPWANMobile.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.LPWANLora.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethod.LPWANSigfox.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // Published only after every entry is set, and class initialization finishes before other
        // threads can use the class, so no reader sees a partly filled table.
        $EnumSwitchMapping$0 = mapping;
    }
}

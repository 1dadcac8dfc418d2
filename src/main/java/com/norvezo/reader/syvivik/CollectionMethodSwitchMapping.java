/*
 * Builds, once at class load, a table from each CollectionMethod ordinal to a case number from 1
 * to 40, so a switch can branch on small constant cases. The table is indexed by ordinal and
 * filled in a fixed listing order, and slots for constants not listed stay 0. Each entry is set in
 * its own try block.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.reader.db.model.CollectionMethod;

// Maps CollectionMethod ordinals to the case numbers used by switch statements.
public abstract class CollectionMethodSwitchMapping {
    /**
     * Read as $EnumSwitchMapping$0[value.ordinal()]; a result of 0 means no listed case matched.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the enum at run time, so every ordinal is a valid index and any constant
        // added later simply reads 0.
        int[] iArr = new int[CollectionMethod.values().length];
        try {
            // Case numbers follow this listing order, not the ordinals: if Eyeball had ordinal 3,
            // slot 3 would hold 1.
            iArr[CollectionMethod.Eyeball.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.Cyble.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.AnyquestEnhanced.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.EverBluEnhanced.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.PulseRF.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.Homerider.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.PulseEnhanced.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Intelis and its V2 variants take 8 to 11 in a row, so a switch case 10 means
            // IntelisV2Lora.
            iArr[CollectionMethod.Intelis.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.IntelisV2Mobile.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.IntelisV2Lora.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // A NoSuchFieldError from a constant missing at run time is swallowed, e.g. if
            // IntelisV2Sigfox were missing, no slot would get 11 and the rest would still be
            // filled.
            iArr[CollectionMethod.IntelisV2Sigfox.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.IntelisNBIoT.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.AnyquestBasic.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.RFOptionBoard.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.WMBus.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Case numbers are literals, so inserting a new entry here doesn't renumber later
            // ones; any switch using this table has to match these exact values.
            iArr[CollectionMethod.LPWANMobile.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.LPWANFixedNetwork.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.LPWANLora.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.LPWANSigfox.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.BirdzG3Mobile.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.Cyble5Mobile868.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.Cyble5Lora.ordinal()] = 22;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.Cyble5SigFox.ordinal()] = 23;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.Cyble5Mobile434.ordinal()] = 24;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.Cyble5Mobile920.ordinal()] = 25;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Fixed is case 26, so a switch on Fixed lands on case 26 whatever its ordinal is.
            iArr[CollectionMethod.Fixed.ordinal()] = 26;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.GSMLogger.ordinal()] = 27;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.Derived.ordinal()] = 28;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.Waveflow.ordinal()] = 29;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.NorriviaMBT1Blue.ordinal()] = 30;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.NorvoviaRF.ordinal()] = 31;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // The Scout variants take 32 to 37 in a row.
            iArr[CollectionMethod.Scout.ordinal()] = 32;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.ScoutA3.ordinal()] = 33;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.ScoutA4.ordinal()] = 34;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.ScoutP2.ordinal()] = 35;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.ScoutP4.ordinal()] = 36;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.ScoutS.ordinal()] = 37;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.Bridetra.ordinal()] = 38;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollectionMethod.BridetraOMS.ordinal()] = 39;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Versaprobe takes 40, the largest case number, so every slot ends between 0 and 40.
            iArr[CollectionMethod.Versaprobe.ordinal()] = 40;
        } catch (NoSuchFieldError unused) {
        }
        // The array is published only after every slot is set, and class initialization finishes
        // before other threads can read the field.
        $EnumSwitchMapping$0 = iArr;
    }
}

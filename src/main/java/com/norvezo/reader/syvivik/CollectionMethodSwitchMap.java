/*
 * Builds a table from CollectionMethod ordinals to case numbers 1 to 40, once, when the class is
 * initialised. Each listed constant is stored in its own try block in listing order, so the
 * numbers follow this file rather than the enum's declaration order. Constants not listed here, or
 * absent from the loaded enum, keep the default 0, which readers of the table see as no match. The
 * finished array is published through a single final static field.
 */
package com.norvezo.reader.syvivik;

import com.norvezo.reader.db.model.CollectionMethod;

public abstract class CollectionMethodSwitchMap {
    /**
     * Indexed by CollectionMethod.ordinal(), and the value is the case number, not the ordinal;
     * for example, collectionMethodMapping[CollectionMethod.Cyble.ordinal()] gives 2.
     */
    public static final int[] collectionMethodMapping;

    static {
        // Sized from values() at run time so every ordinal of the loaded enum is a valid index,
        // even if the enum has more constants than are listed.
        int[] mapping = new int[CollectionMethod.values().length];
        // NoSuchFieldError is thrown when the loaded CollectionMethod has no constant of this
        // name; catching it per entry skips just that constant and lets the remaining assignments
        // run.
        try {
            // If Eyeball were declared third, its ordinal 2 would hold 1, so mapping[2] == 1.
            mapping[CollectionMethod.Eyeball.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Cyble.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.AnyquestEnhanced.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.EverBluEnhanced.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.PulseRF.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Homerider.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.PulseEnhanced.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Intelis.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.AnyquestBasic.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.RFOptionBoard.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.WMBus.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.LPWANMobile.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.LPWANFixedNetwork.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.LPWANLora.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.LPWANSigfox.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Cyble5Mobile868.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Cyble5Lora.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Cyble5SigFox.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Cyble5Mobile434.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Cyble5Mobile920.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.IntelisV2Mobile.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.IntelisV2Lora.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.IntelisV2Sigfox.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.IntelisNBIoT.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.BirdzG3Mobile.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Numbering stays contiguous: Fixed takes 26 right after BirdzG3Mobile's 25, whatever
            // their ordinals are.
            mapping[CollectionMethod.Fixed.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.GSMLogger.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Derived.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Waveflow.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.NorriviaMBT1Blue.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.NorvoviaRF.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Scout.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.ScoutA3.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.ScoutA4.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.ScoutP2.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.ScoutP4.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.ScoutS.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.Bridetra.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CollectionMethod.BridetraOMS.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Versaprobe takes 40, the highest case number, and no two listed constants share a
            // number.
            mapping[CollectionMethod.Versaprobe.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {
        }
        // Assigned only after all 40 entries, so other threads never see the table partly filled;
        // JVM class initialisation makes it visible to them without extra locking.
        collectionMethodMapping = mapping;
    }
}

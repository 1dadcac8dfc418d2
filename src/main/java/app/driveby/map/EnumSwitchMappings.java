/*
 * Builds two lookup tables once, when the class initializes, that turn an enum constant's ordinal
 * into a small fixed case number: $EnumSwitchMapping$0 covers CollectionMethod with the numbers 1
 * to 37, and $EnumSwitchMapping$1 covers IndexRange with 1 to 4. Looking up
 * table[constant.ordinal()] gives that number, and the number stays the same even if the enum's
 * constants are reordered. Each entry is filled in its own try block. Any slot that is never
 * filled keeps the array default of 0, which matches no case number.
 */
package app.driveby.map;

import com.norvezo.common.flow.IndexRange;
import com.norvezo.reader.db.model.CollectionMethod;

public abstract class EnumSwitchMappings {
    /**
     * Indexed by CollectionMethod ordinal: for example, the slot at Eyeball.ordinal() holds 1 and
     * the slot at Versaprobe.ordinal() holds 37, while any constant not listed below reads 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by IndexRange ordinal, holding 1 for HighRed, 2 for HighAmber, 3 for LowAmber and 4
     * for LowRed; any unlisted constant reads 0.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from values() at run time, so every ordinal of the loaded enum is a valid index
        // even if the enum has more constants than are listed here.
        int[] is = new int[CollectionMethod.values().length];
        // If a named constant does not exist in the loaded enum, accessing it throws
        // NoSuchFieldError; catching it leaves that slot at 0 and lets the rest of the table, and
        // the class, initialize instead of failing.
        try {
            is[CollectionMethod.Eyeball.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Cyble.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.AnyquestEnhanced.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.EverBluEnhanced.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.PulseRF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Homerider.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.PulseEnhanced.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Intelis.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.IntelisV2Mobile.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.AnyquestBasic.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.RFOptionBoard.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.WMBus.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.LPWANMobile.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.LPWANFixedNetwork.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.LPWANLora.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.LPWANSigfox.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.BirdzG3Mobile.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Cyble5Mobile868.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Cyble5Lora.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Cyble5SigFox.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Cyble5Mobile434.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Cyble5Mobile920.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Fixed.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.GSMLogger.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Derived.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Waveflow.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.NorriviaMBT1Blue.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.NorvoviaRF.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Scout.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.ScoutA3.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.ScoutA4.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.ScoutP2.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.ScoutP4.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.ScoutS.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Bridetra.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.BridetraOMS.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            is[CollectionMethod.Versaprobe.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot has been tried.
        $EnumSwitchMapping$0 = is;
        // Same scheme for IndexRange, with its own array sized from IndexRange.values().
        int[] is1 = new int[IndexRange.values().length];
        try {
            is1[IndexRange.HighRed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[IndexRange.HighAmber.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[IndexRange.LowAmber.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[IndexRange.LowRed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
    }
}

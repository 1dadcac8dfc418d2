/*
 * Enumerates the sources a reading can come from. Each constant has a numeric rtid that must lie
 * between -1 and 255, and a wireless flag. After all constants exist, a static block builds the id
 * lookup and the wireless set. fromRtid uses that lookup and falls back to Undetermined.
 * collectionMethodForType maps read types to a CollectionMethod with Eyeball as the default. The
 * remaining predicates test membership in fixed lists or in the wireless set.
 */
package com.norvezo.reader.db.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public enum ReadType {

    /**
     * -1 is the only negative id the constructor's range check allows. Ids 28, 44, 53–58 and 61–62
     * are not assigned, so fromRtid returns Undetermined for them.
     */
    Undetermined(-1),
    Skip(0),
    Manual(1),
    Cyble(2, true),
    Itron(3, true),
    EstimatedByReader(4),
    ManualAdjusted(5),
    ManualOverCyble(6),
    ManualViaWeb(7),
    FinalViaWeb(8),
    InstallationReading(9),
    EstimatedViaWeb(10),
    Derived(11),
    PulseRF(12, true),
    NorvoviaWireless(13, true),
    GPMRI(14),
    CybleFixedRead(15),
    NorriviaCoronis(16, true),
    GSMLogger(17),
    ScheduledFDR(18),
    AnyquestCybleEnhanced(19, true),
    ConfigurationRead(20, true),
    NorriviaBubbleUp(21, true),
    Homerider(22, true),
    Customer(23),
    PulseRfEnhanced(24, true),
    BridetraOneWay(25, true),
    NorvoviaRf(26, true),
    Intelis(27, true),
    Versaprobe(29),
    RFOptionBoard(30, true),
    Autonomous(31, true),
    BillingAdjust(32),
    GenericWMBus(33, true),
    IntelisWMBus(34, true),
    ItronScm(35, true),
    EquascanFN(36),
    EquascanMobile(37),
    CybleWMBus(38, true),
    BridetraLegacyOms(39, true),
    BadgerOms(40, true),
    Cyble4(41, true),
    CustomerSuppliedViaHandheld(42),
    AutofillFixedNetwork(43),
    TrustedCustomerSupplied(45),
    Cyble5(46, true),
    NorvoviaPulseRF(47, true),
    Arad(48, true),
    Odr(49),
    Ultramaxx(50, true),
    IntelisV2(51, true),
    Axioma(52, true),
    Birdz(59, true),
    IntelisNBIoT(60, true),
    BridetraOMS(63, true);

    /**
     * Enum constants are built before static initializers run, so the constructor cannot register
     * itself in these collections; the static block below fills them instead.
     */
    private static final Map<Integer, ReadType> intToRt = new HashMap<>();
    /**
     * Holds every constant created with wireless true; filled once by the static block.
     */
    public static final Set<ReadType> wirelessTypes = new HashSet<>();


    // rtid is a SINGLE byte. ONLY ADD TO THIS SINGLE BYTE read type.
    private final int rtid;

    /**
     * Set only through the two-argument constructor; the one-argument form passes false.
     */
    private final boolean wireless;

    static {
        // All rtids are distinct, so every constant is reachable by id. A duplicate id would
        // silently overwrite the earlier entry.
        for (ReadType rt : EnumSet.allOf(ReadType.class)) {
            intToRt.put(rt.getRtid(), rt);
            if (rt.wireless) {
                wirelessTypes.add(rt);
            }
        }
    }

    /**
     * Unknown ids, such as 28 or 300, return Undetermined rather than null.
     */
    public static ReadType fromRtid(int rtid) {
        try {
            ReadType rt = intToRt.get(rtid);
            if (rt != null) return rt;
        } catch (Exception ignored) {}
        return Undetermined;
    }

    /**
     * Types without a case below, for example Manual, Skip, Cyble5 or IntelisV2, return Eyeball.
     * Some methods, such as WMBus, collect several read types.
     */
    public CollectionMethod collectionMethodForType() {
        switch (this) {
            case PulseRF:
                return CollectionMethod.PulseRF;
            case Intelis:
                return CollectionMethod.Intelis;
            case NorvoviaWireless:
            case NorvoviaRf:
                return CollectionMethod.NorvoviaRF;
            case RFOptionBoard:
                return CollectionMethod.RFOptionBoard;
            case AnyquestCybleEnhanced:
                return CollectionMethod.AnyquestEnhanced;
            // Cyble and Itron both map to the Cyble method.
            case Cyble:
            case Itron:
                return CollectionMethod.Cyble;

            // Five wireless M-Bus read types share one collection method.
            case GenericWMBus:
            case IntelisWMBus:
            case CybleWMBus:
            case BridetraLegacyOms:
            case BadgerOms:
                return CollectionMethod.WMBus;

            case ItronScm:
                return CollectionMethod.ItronMobileRadio;
            case NorriviaBubbleUp:
                return CollectionMethod.NorriviaMBT1Blue;
            case Homerider:
                return CollectionMethod.Homerider;
            case Ultramaxx:
                return CollectionMethod.UltraMaXX;
            case Birdz:
                return CollectionMethod.BirdzG3Mobile;
            case PulseRfEnhanced:
                return CollectionMethod.PulseEnhanced;
            case BridetraOneWay:
                return CollectionMethod.Bridetra;
            case BridetraOMS:
                return CollectionMethod.BridetraOMS;

            case NorriviaCoronis:
                return CollectionMethod.Waveflow;
        }
        return CollectionMethod.Eyeball;
    }


    /**
     * Constants declared with only an id are not wireless.
     */
    ReadType(int rtid) {
        this(rtid, false);
    }

    ReadType(int rtid, boolean wireless) {
        this.rtid = rtid;
        this.wireless = wireless;

        // Keeps rtid inside the single-byte range. A constant outside it throws during class
        // initialization, which surfaces as ExceptionInInitializerError and leaves the whole enum
        // unusable.
        if (rtid < -1 || rtid > 255) {
            throw new RuntimeException("Internal Error, RouteItems expect rtid to fit in a byte.");
        }
    }

    public int getRtid() {
        return rtid;
    }


    /**
     * Matches this constant's wireless flag, read through the set the static block built.
     */
    public boolean isSelnoTec() {
        return wirelessTypes.contains(this);
    }

    /**
     * Only these two constants count as enhanced.
     */
    public boolean isItronEnhancedRead() {
        return (this == ReadType.AnyquestCybleEnhanced
                || this == ReadType.PulseRfEnhanced);
    }

    // TODO What is the difference from Reconfigurable
    public boolean isReconfigurableRadian() {
        // Four constants; isReconfigurable adds Intelis and NorriviaCoronis to these.
        return (this == ReadType.AnyquestCybleEnhanced
                || this == ReadType.PulseRfEnhanced
                || this == ReadType.Cyble
                || this == ReadType.PulseRF);
    }

    public boolean isSkip() {
        return this == ReadType.Skip;
    }


    // TODO What is the difference from isReconfigurableRadian
    public boolean isReconfigurable() {
        // The isReconfigurableRadian set plus Intelis and NorriviaCoronis.
        return (this == ReadType.AnyquestCybleEnhanced
                || this == ReadType.PulseRfEnhanced
                || this == ReadType.Cyble
                || this == ReadType.PulseRF
                || this == ReadType.Intelis
                || this == ReadType.NorriviaCoronis);
    }

    /**
     * A new array on each call, in HashSet iteration order, which is unspecified.
     */
    public static ReadType[] getSelnoTecTypes() {
        return wirelessTypes.toArray(new ReadType[0]);
    }
}

/*
 * Enumerates licensable features. Each one is built with a fixed bitset mask of up to four 64-bit
 * words (256 bits), a display label and a type byte, and exposes them through the ILicenseFeature
 * getters. When a feature is given a single long, that long is placed in the highest word (index
 * 3, bits 192–255). The other features pass a full four-word BitSet whose lower words carry the
 * suite, net and home bits. Many masks contain every bit of other masks and a few are identical,
 * so a mask does not always identify a single constant. Every constant passes type 0.
 */
package com.bridetra.metering.izar.license.api;

import java.util.BitSet;

public enum Feature implements ILicenseFeature
{
    /**
     * Bit 8 of the high word is set here and in most long-mask constants. INTERPRET_HEAD is bit 8
     * alone, which becomes BitSet bit 200 once the constructor shifts it into word 3.
     */
    INTERPRET_HEAD((byte) 0, 1 << 8, "IZAR@LIBRARY Interpretation HEAD"),
    /**
     * Shift binds tighter than |, so 1 << 8 | 1 is 257: bits 0 and 8, stored as BitSet bits 192
     * and 200.
     */
    INTERPRET_OMS((byte) 0, 1 << 8 | 1, "IZAR@LIBRARY Interpretation OMS"),
    INTERPRET_REALDATA((byte) 0, 1 << 8 | 1 << 1, "IZAR@LIBRARY Interpretation RealData"),
    INTERPRET_PRIOS((byte) 0, 1 << 8 | 1 << 2, "IZAR@LIBRARY Interpretation Prios"),
    INTERPRET_PRIOS_SCR((byte) 0, 1 << 8 | 1 << 3, "IZAR@LIBRARY Interpretation Prios SCR"),
    INTERPRET_MBUS_WIRED((byte) 0, 1 << 9 | 1 << 8, "IZAR@LIBRARY Interpretation Wired M-Bus"),
    INTERPRET_MIOTY((byte) 0, 1 << 11 | 1 << 8, "IZAR@LIBRARY Interpretation MIOTY"),
    INTERPRET_LORA((byte) 0, 1 << 12 | 1 << 8, "IZAR@LIBRARY Interpretation LORA"),
    /**
     * The high-word bits 9, 8 and 7 appear again in GATEWAY_PRIMARY_MBUS and in the word-3 part of
     * NET_ON_DEMAND_READING and NET_FIXED_NETWORK.
     */
    MBUS_WIRED((byte) 0, 1 << 9 | 1 << 8 | 1 << 7, "IZAR@LIBRARY Wired M-Bus management"),
    CONFIG_BASIC((byte) 0, 1 << 8 | 1 << 4, "IZAR@LIBRARY Configuration Basic"),
    /**
     * Contains both bits of CONFIG_BASIC (8 and 4) plus bit 5.
     */
    CONFIG_ADVANCED((byte) 0, 1 << 8 | 1 << 5 | 1 << 4, "IZAR@LIBRARY Configuration Advanced"),
    CONFIG_EXPERT((byte) 0, 1 << 18 | 1 << 8 | 1 << 4, "IZAR@LIBRARY Configuration Expert"),
    CONFIG_MBUS_WIRED((byte) 0, 1 << 10 | 1 << 9 | 1 << 8, "IZAR@LIBRARY Configuration Wired M-Bus"),
    TWO_WAY((byte) 0, 1 << 8 | 1 << 6, "IZAR@LIBRARY Primary 2-way"),
    TERTIARY_COM_BINFILE((byte) 0, 1 << 14 | 1 << 8, "IZAR@LIBRARY Tertiary Communication - BIN File"),
    TERTIARY_COM_XMLFILE((byte) 0, 1 << 13 | 1 << 8, "IZAR@LIBRARY Tertiary Communication - XML File"),
    /**
     * Uses the same single bit 22 as MOBILE_SET_RDC, so the two constants carry equal masks.
     */
    TERTIARY_CFG_RDC((byte) 0, 1 << 22, "IZAR@LIBRARY Tertiary RDC Configuration"),
    TEST((byte) 0, 1 << 15, "Test license"),
    /**
     * Sets bits 16, 9, 8, 3, 2, 1 and 0. These cover every bit of INTERPRET_HEAD, INTERPRET_OMS,
     * INTERPRET_REALDATA, INTERPRET_PRIOS, INTERPRET_PRIOS_SCR and INTERPRET_MBUS_WIRED.
     */
    MOBILE_READING((byte) 0, 1 << 16 | 1 << 9 | 1 << 8 | 1 << 3 | 1 << 2 | 1 << 1 | 1, "IZAR@MOBILE 2 Reading"),
    MOBILE_XLSX_2000((byte) 0, 1 << 17, "IZAR@MOBILE XLSX 2000"),
    /**
     * Bits 18, 10, 9, 8, 5 and 4 cover every bit of CONFIG_BASIC, CONFIG_ADVANCED, CONFIG_EXPERT
     * and CONFIG_MBUS_WIRED.
     */
    MOBILE_EXPERT((byte) 0, 1 << 18 | 1 << 10 | 1 << 9 | 1 << 8 | 1 << 5 | 1 << 4, "IZAR@MOBILE SET Expert"),
    MOBILE_TESTLAB_SHARKY((byte) 0, 1 << 19, "IZAR@MOBILE SET Test Lab Sharky"),
    MOBILE_TESTLAB_HYDRUS((byte) 0, 1 << 20, "IZAR@MOBILE SET Test Lab Hydrus"),
    MOBILE_TESTLAB_RAY6((byte) 0, 1 << 21, "IZAR@MOBILE SET Test Lab Ray 6"),
    MOBILE_SET_RDC((byte) 0, 1 << 22, "IZAR@MOBILE SET RDC"),
    MOBILE_DM_INTERNAL((byte) 0, 1 << 23, "IZAR@MOBILE SET DM internal"),
    MOBILE_ADHOC((byte) 0, 1 << 24, "IZAR@MOBILE Adhoc"),
    /**
     * From here on the shifts use 1L. An int 1 << 56 uses only the low five bits of the shift
     * count, so it yields 1 << 24 and would collide with MOBILE_ADHOC.
     */
    MOBILE_STANDALONE((byte) 0, 1L << 56, "IZAR@MOBILE Standalone"),
    MOBILE_EXPORT_PWS((byte) 0, 1L << 57, "IZAR@MOBILE for PWS"),
    MOBILE_FTB22((byte) 0, 1L << 58, "IZAR@MOBILE Import Export in FTB22"),
    MOBILE_TWO_WAY((byte) 0, 1L << 59, "IZAR@MOBILE Two functions"),
    /**
     * Bit 31 is set in every GATEWAY_ constant. As an int, 1 << 31 is negative, and widening it to
     * long would set bits 31 through 63, so the long literal is required.
     */
    GATEWAY_BS((byte) 0, 1L << 31 | 1L << 8, "IoT Gateway Basic"),
    GATEWAY_GW((byte) 0, 1L << 31 | 1L << 30 | 1L << 8, "IoT Gateway Enhanced"),
    GATEWAY_COUNT_LOW((byte) 0, 1L << 32 | 1L << 31 | 1L << 8, "IoT Gateway Low node count limit"),
    GATEWAY_COUNT_HEIGH((byte) 0, 1L << 31 | 1L << 29 | 1L << 8, "IoT Gateway Medium node count limit"),
    GATEWAY_COUNT_UNLIMITED((byte) 0, 1L << 31 | 1L << 28 | 1L << 8,
            "IoT Gateway High node count limit"),
    GATEWAY_2WAY((byte) 0, 1L << 31 | 1L << 8 | 1L << 6, "IoT Gateway Radio 2-way"),
    /**
     * Combines gateway bit 31 with bits 12, 11, 9, 8, 3, 2, 1 and 0. Together these cover the
     * masks of all eight INTERPRET_ constants, including MIOTY (11, 8) and LORA (12, 8).
     */
    GATEWAY_STANDALONE((byte) 0, 1L << 31 | 1L << 12 | 1L << 11 | 1L << 9 | 1L << 8 | 1L << 3 | 1L << 2 | 1L << 1 | 1, "IoT Gateway On-Edge interpretation"),
    GATEWAY_EMBEDDED_LNS((byte) 0, 1L << 36 | 1L << 31 | 1L << 8 | 1L << 6, "IoT Gateway On-Edge Embedded LNS"),
    GATEWAY_SUPPORT((byte) 0, 1L << 31 | 1L << 27 | 1L << 8, "IoT Gateway Add-on LTS"),
    GATEWAY_OPENVPN((byte) 0, 1L << 37 | 1L << 31 | 1L << 8, "IoT Gateway Add-on OpenVPN"),
    GATEWAY_MOZART((byte) 0, 1L << 39 | 1L << 31 | 1L << 8, "IoT Gateway Add-on Bridetra Metering Mozart\u2122"),
    // -- Single Primary ----------------------------------------------------
    GATEWAY_PRIMARY_MIOTY((byte) 0, 1L << 31 | 1L << 25 | 1L << 8, "IoT Gateway Primary mioty\u00ae"),
    GATEWAY_PRIMARY_LORA((byte) 0, 1L << 31 | 1L << 26 | 1L << 8, "IoT Gateway Primary LoRa\u2122"),
    GATEWAY_PRIMARY_WMBUS((byte) 0, 1L << 33 | 1L << 31 | 1L << 8, "IoT Gateway Primary wM-Bus"),
    GATEWAY_PRIMARY_DMR4((byte) 0, 1L << 34 | 1L << 31 | 1L << 8, "IoT Gateway Primary Bridetra Metering R4/R4+\u2122"),
    GATEWAY_PRIMARY_M4M((byte) 0, 1L << 35 | 1L << 31 | 1L << 8, "IoT Gateway Primary mioty\u00ae for metering"),
    GATEWAY_PRIMARY_MBUS((byte) 0, 1L << 38 | 1L << 31 | 1L << 9 | 1L << 8 | 1L << 7, "IoT Gateway Primary M-Bus wired"),
    // -- IZAR@IZAR/NET -----------------------------------------------------
    NET_BASIC((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1, 1 << 14 | 1 << 13 | 1 << 9 | 1 << 8 | 1 << 3 | 1 << 2 | 1 << 1 | 1 }),
            "IZAR@NET 2 Basic Package"),
    NET_ON_DEMAND_READING((byte) 0, BitSet.valueOf(new long[] { 0, 0, 2, 1 << 7 | 1 << 8 | 1 << 9 }),
            "IZAR@NET 2 On Demand Reading"),
    NET_FIXED_NETWORK((byte) 0, BitSet.valueOf(new long[] { 0, 0, 4, 1 << 7 | 1 << 8 | 1 << 9 }),
            "IZAR@NET 2 Fixed Network"),
    /**
     * The word-2 values 8, 16, 32 and onward are single bits 3, 4, 5 and onward of that word.
     * These entries leave word 3 empty.
     */
    NET_MOBILE((byte) 0, BitSet.valueOf(new long[] { 0, 0, 8, 0 }), "IZAR@NET 2 Mobile"),
    NET_ANALYSIS((byte) 0, BitSet.valueOf(new long[] { 0, 0, 16, 0 }), "IZAR@NET 2 Analysis"),
    NET_REST((byte) 0, BitSet.valueOf(new long[] { 0, 0, 32, 0 }), "IZAR@NET 2 REST-API"),
    NET_SMS((byte) 0, BitSet.valueOf(new long[] { 0, 0, 64, 0 }), "IZAR@NET 2 Alarming"),
    NET_PLUS_PORTAL((byte) 0, BitSet.valueOf(new long[] { 0, 0, 128, 0 }), "IZAR PLUS Portal"),
    NET_SWARM_DELTA_T((byte) 0, BitSet.valueOf(new long[] { 0, 0, 256, 0 }), "Swarm Delta-T"),
    NET_USA((byte) 0, BitSet.valueOf(new long[] { 0, 0, 512, 0 }), "IZAR USA"),
    NET_TWO_WAY((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1024, 0 }), "IZAR@NET 2 Two-Way"),
    /**
     * 65536 is bit 16 of word 2, which is BitSet bit 144.
     */
    NET_NETWORK_MONITORING((byte) 0, BitSet.valueOf(new long[] { 0, 0, 65536, 0 }), "Network Monitoring"),
    /**
     * Bit 32 of word 2 (BitSet bit 160) needs 1L, because the int 1 << 32 wraps to 1.
     */
    WLM_DMA_MONITORING((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 32, 0 }), "WLM DMA Monitoring"),
    WLM_PRESSURE_MONITORING((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 33, 0 }), "WLM Pressure Monitoring"),
    WLM_BULK_METER_MONITORING((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 34, 0 }),
            "WLM Bulk Meter Monitoring"),
    /**
     * Word 3 here equals NET_BASIC's word 3 plus bit 7, and word 2 carries bit 24 (BitSet bit
     * 152).
     */
    SUITE_BASIC_HES((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 24, 1 << 14 | 1 << 13 | 1 << 9 | 1 << 8 | 1 << 7 | 1 << 3 | 1 << 2 | 1 << 1 | 1 }),
            "IZAR SUITE Basic HES Package"),
    SUITE_BASIC_MDM((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 25, 1 << 14 | 1 << 13 | 1 << 9 | 1 << 8 | 1 << 7 | 1 << 3 | 1 << 2 | 1 << 1 | 1 }),
            "IZAR SUITE Basic MDM Package"),
    SUITE_FTP_SERVERS((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 26, 0 }), "IZAR SUITE FTP Server Management"),
    SUITE_METER_DATA_SOURCES((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 27, 0 }),
            "IZAR SUITE Meter Data Sources"),
    SUITE_ON_DEMAND_READING((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 28, 0 }),
            "IZAR SUITE On Demand Reading"),
    SUITE_NETWORK_MONITORING_PLANNING((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 29, 0 }),
            "IZAR SUITE Network Monitoring And Planning"),
    SUITE_G5_CONFIGURATION((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 30, 0 }),
            "IZAR SUITE G5 Configuration"),
    SUITE_RADIO_COVERAGE_CHECK((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 31, 0 }),
            "IZAR SUITE Radio Coverage Check"),
    SUITE_TECHNICAL_CONTACT_MANAGEMENT((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 40, 0 }),
            "IZAR SUITE Technical Contacts"),
    SUITE_DEVICE_AND_CONTACT_EXPORT((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 41, 0 }),
            "IZAR SUITE Device and Contact Export"),
    SUITE_KEY_EXPORT((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 42, 0 }), "IZAR SUITE Key Export"),
    SUITE_PROJECT_USERS((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 43, 0 }), "IZAR SUITE Project Users"),
    SUITE_INSTALLATION_TOURS((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 44, 0 }),
            "IZAR SUITE Installation Tours"),
    SUITE_CONFIGURATION_TOURS((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 45, 0 }),
            "IZAR SUITE Configuration Tours"),
    SUITE_WORK_PLANNING_CALENDAR((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 46, 0 }),
            "IZAR SUITE Work Planning Calendar"),
    SUITE_WORKER_CONTACT_MANAGEMENT((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 47, 0 }),
            "IZAR SUITE Worker Contacts"),
    SUITE_DEVICE_STATUS((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 48, 0 }), "IZAR SUITE Device Status"),
    SUITE_CUSTOM_ANALYSES((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 49, 0 }), "IZAR SUITE Custom Analyses"),
    SUITE_RAW_DATA((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 50, 0 }), "IZAR SUITE Raw Data"),
    /**
     * Also sets bit 46 of word 2, which is the only bit of SUITE_WORK_PLANNING_CALENDAR.
     */
    SUITE_MEASUREMENT_REDUCTION((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 51 | 1L << 46, 0 }),
            "IZAR SUITE Automatic Measurement Reduction"),
    SUITE_INTERPRETED_MEASUREMENT_VALUES((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 52, 0 }),
            "IZAR SUITE Interpreted Measurement Values"),
    SUITE_CONSUMER_CONTACT_MANAGEMENT((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 53, 0 }),
            "IZAR SUITE Consumer Contacts"),
    SUITE_IZAR_HOME_CONNECTIVITY((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 54, 0 }),
            "IZAR SUITE Home Connectivity"),
    SUITE_DEVICE_DEFINITIONS((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 55, 0 }),
            "IZAR SUITE Custom Device Definitions"),
    SUITE_ENHANCED_USER_MANAGEMENT((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 56, 0 }),
            "IZAR SUITE Enhanced User Management"),
    SUITE_SCRIPTABLE_ANALYSIS_AND_IMPORT_EXPORT((byte) 0, BitSet.valueOf(new long[] { 0, 0, 1L << 57, 0 }),
            "IZAR SUITE Scriptable Analysis, Import And Export"),
    // -------- IZAR@HOME
    HOME_MY_METER((byte) 0, BitSet.valueOf(new long[] { 0, 1, 0, 0 }), "IZAR@HOME My Meter"),
    /**
     * HOME_ features use word 1 alone, so HOME_CONSUMPTION is BitSet bit 65. The trailing zero
     * words add no bits.
     */
    HOME_CONSUMPTION((byte) 0, BitSet.valueOf(new long[] { 0, 2, 0, 0 }), "IZAR@HOME Consumption"),
    HOME_EBILL((byte) 0, BitSet.valueOf(new long[] { 0, 4, 0, 0 }), "IZAR@HOME e-Bill Extension"),
    HOME_TKPI((byte) 0, BitSet.valueOf(new long[] { 0, 8, 0, 0 }), "IZAR@HOME temperature KPI extension"),
    HOME_LOCATION((byte) 0, BitSet.valueOf(new long[] { 0, 16, 0, 0 }), "IZAR@HOME IZAR@AIR Extension"),
    HOME_SEASON((byte) 0, BitSet.valueOf(new long[] { 0, 32, 0, 0 }), "IZAR@HOME Seasonal Consumption Extension"),
    HOME_READING((byte) 0, BitSet.valueOf(new long[] { 0, 64, 0, 0 }), "IZAR@HOME Self-Reading Extension"),
    HOME_HCA((byte) 0, BitSet.valueOf(new long[] { 0, 128, 0, 0 }), "IZAR@HOME Heat Cost Allocator Extension"),
    HOME_MEDIUM_WATER((byte) 0, BitSet.valueOf(new long[] { 0, 256, 0, 0 }), "IZAR@HOME Medium Water Support"),
    HOME_MEDIUM_HEAT((byte) 0, BitSet.valueOf(new long[] { 0, 512, 0, 0 }), "IZAR@HOME Medium Heat Support"),
    HOME_MEDIUM_COLD((byte) 0, BitSet.valueOf(new long[] { 0, 1024, 0, 0 }), "IZAR@HOME Medium Cold Support"),
    HOME_MEDIUM_ELECTRICITY((byte) 0, BitSet.valueOf(new long[] { 0, 2048, 0, 0 }),
            "IZAR@HOME Medium Electricity Support"),
    HOME_MEDIUM_GAS((byte) 0, BitSet.valueOf(new long[] { 0, 4096, 0, 0 }), "IZAR@HOME Medium Gas Support"),
    ;

    /**
     * For constants built from a long, every set bit lies in the range 192–255.
     */
    private final BitSet mask;
    private final String label;
    /**
     * Passed through unchanged and never interpreted in this enum.
     */
    private final byte type;

    /**
     * Wraps the long as word 3 of a four-word array, so long bit k becomes BitSet bit 192 + k. For
     * example, 1 << 15 for TEST becomes bit 207.
     */
    private Feature(final byte type, final long mask, final String label) {
        this.type = type;
        this.mask = BitSet.valueOf(new long[] { 0, 0, 0, mask });
        this.label = label;
    }

    /**
     * Keeps the given BitSet as it is, so the constant's own array decides which words hold bits.
     */
    private Feature(final byte type, final BitSet mask, final String label) {
        this.type = type;
        this.mask = mask;
        this.label = label;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final BitSet getMask() {
        return mask;
    }

    @Override
    public final long[] getMaskAsLonArray() {
        final long[] maskA = new long[4];
        // toLongArray drops trailing zero words. HOME_MY_METER gives {0, 1}, which the copy below
        // pads to {0, 1, 0, 0}, while INTERPRET_OMS gives {0, 0, 0, 257}, already at full length.
        final long[] m = mask.toLongArray();
        System.arraycopy(m, 0, maskA, 0, m.length);
        return maskA;
    }

    @Override
    public final byte getType() {
        return type;
    }

}

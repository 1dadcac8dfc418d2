/*
 * Identification address types, each with a numeric code and a one-letter prefix. A lookup picks
 * the type from the leading letter of a UID and falls back to STRING.
 */
package com.bridetra.metering.izar.module.internal.readout.address;

import java.util.HashMap;
import java.util.Map;

public enum EnumDmIdentificationAddressType {

    STRING (0, ""),
    PRIMARY(1, "Y"),
    FABRICATION(2, "F"),
    MBUS(3, "U"),
    SPDE(4, "P"),
    MANUAL(5, "X"),
    DIN(6, "I"),
    MBUS_MANUFACTURER_SPECIFIC(7, "V"),
    RAW_SAPPEL(8, "R"),
    IZAR_EUI64(9, "M");


    /**
     * Both maps are filled once by the static block below. They are declared before it, so they
     * already exist when it runs.
     */
    private static final Map<Integer, EnumDmIdentificationAddressType> typesByCode = new HashMap<>();
    private static final Map<String, EnumDmIdentificationAddressType> typesByPrefix = new HashMap<>();
    
    private final int code;
    private final String prefix;


    EnumDmIdentificationAddressType(int c, String p) {
        this.code = c;
        this.prefix = p;
    }

    static {
        for(EnumDmIdentificationAddressType e : EnumDmIdentificationAddressType.values()) {
            typesByCode.put(e.getCode(), e);
            typesByPrefix.put(e.getPrefix(), e);
        }
    }

    private static EnumDmIdentificationAddressType findByCode(int c) {
        return typesByCode.get(c);
    }

    private static EnumDmIdentificationAddressType findByPrefix(String p) {
        return typesByPrefix.get(p);
    }

    public static EnumDmIdentificationAddressType fromUid(String uid) {
        // Null or empty UIDs are rejected with IllegalArgumentException rather than mapped to
        // STRING.
        if (uid == null || uid.isEmpty()) {
            throw new IllegalArgumentException("Cannot determine identification address type for empty UID");
        }

        // For example "M123" resolves to IZAR_EUI64, and "ZM123" does too via its second letter.
        // "Q1" or a lone "Z" match no prefix and give STRING.
        String prefix = uid.substring(0, 1);

        // After a leading 'Z' the type prefix is assumed to follow immediately.
        if ("Z".equals(prefix) && uid.length() > 1) {
            prefix = uid.substring(1, 2);
        }

        EnumDmIdentificationAddressType addressType = findByPrefix(prefix);
        if (addressType == null) {
            return STRING;
        }

        return addressType;
    }

    private int getCode() {
        return code;
    }

    private String getPrefix() { return prefix; }
}

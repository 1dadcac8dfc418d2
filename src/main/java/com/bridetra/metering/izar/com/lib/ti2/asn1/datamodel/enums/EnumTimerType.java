package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

/**
 * This enum defines the timer types that are supported.
 * 
 */
public enum EnumTimerType {

    TIMEPOINT, INTERVAL;

    /**
     * Exact, case-sensitive name match. Null or unknown names default to TIMEPOINT.
     */
    public static EnumTimerType getByName(final String name) {
        for (EnumTimerType e : EnumTimerType.values()) {
            if (e.name().equals(name)) {
                return e;
            }
        }
        return TIMEPOINT;
    }
}

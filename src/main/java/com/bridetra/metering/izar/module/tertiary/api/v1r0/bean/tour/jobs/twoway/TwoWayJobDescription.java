package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public enum TwoWayJobDescription {
    RESET_ALARM,
    METER_CONFIGURATION,
    READ_CONFIGURATION,
    CLOCK_SYNC,
    READ_LOG,
    READ_LOG_CONFIGURATION,
    GET_KEY_INFO,
    KEY_UPDATE,
    JOIN_LORA_NETWORK;

    /**
     * Returns the constant with the given name, or null if there is none.
     */
    public static TwoWayJobDescription of(String name) {
        // Linear scan over values(); a null or unknown name returns null instead of throwing like
        // valueOf. Matching is case-sensitive.
        for (TwoWayJobDescription twoTwoWayJobDescription : TwoWayJobDescription.values()) {
            if (twoTwoWayJobDescription.name().equals(name)) {
                return twoTwoWayJobDescription;
            }
        }
        return null;
    }
}

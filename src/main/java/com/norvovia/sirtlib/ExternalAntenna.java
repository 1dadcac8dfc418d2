package com.norvovia.sirtlib;

/**
 * Enum defining, if an external Antenna is used.
 */
public enum ExternalAntenna {
    /**
     * With NONE, connect leaves the channel type at its default.
     */
    NONE,
    SRF_EXTERNAL_ANTENNA,
    WMBUS_EXTERNAL_ANTENNA
}

package com.bridetra.metering.izar.module.internal.protocol.mbus;

/**
 * Result of probing one address or device during a bus search.
 */
public enum FoundType {
    /**
     * Found unobstructed
     */
    FOUND,
    /**
     * Not found due to a collision
     */
    COLLISION,
    /**
     * Unable to read serial number and manufacturer ID of the found device.
     */
    ERROR_GET_STANDARD
}

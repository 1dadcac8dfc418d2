package com.bridetra.metering.izar.module.internal.protocol.mbus;

/**
 * Direction of mbus bus scanning.
 */
public enum SearchDirection {
    /**
     * Normal search.
     */
    NORMAL,
    /**
     * Reverse search.
     */
    REVERSE
}

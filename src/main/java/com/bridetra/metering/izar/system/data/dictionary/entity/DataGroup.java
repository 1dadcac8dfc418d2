package com.bridetra.metering.izar.system.data.dictionary.entity;

/**
 * DataGroup enumeration: which group of a reading's measurements a dictionary entry belongs to,
 * as the reading data keeps them (current values, due-date values, history and log).
 */
public enum DataGroup {
    /**
     * current values
     */
    CURRENT,
    /**
     * due-date values
     */
    DUEDATE,
    /**
     * history values
     */
    HISTORY,
    /**
     * log values
     */
    LOG;
}

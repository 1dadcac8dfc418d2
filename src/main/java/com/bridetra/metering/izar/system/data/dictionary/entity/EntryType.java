package com.bridetra.metering.izar.system.data.dictionary.entity;

/**
 * Entry type enumeration
 */
public enum  EntryType {

    /**
     * normal entry
     */
    NORMAL,
    /**
     * semantic entry
     */
    SEMANTIC,
    /**
     * alarm
     */
    ALARM,
    /**
     * leakage detection
     */
    LEAKAGEDETECTION,

    /**
     * mobile
     */
    MOBILE;

}

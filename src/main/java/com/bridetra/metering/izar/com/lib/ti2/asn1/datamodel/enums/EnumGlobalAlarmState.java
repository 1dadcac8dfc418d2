package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

/**
 * EnumGlobalAlarmState
 * 
 */
public enum EnumGlobalAlarmState {
    /**
     * ON.
     */
    ON,

    /**
     * OFF.
     */
    OFF,

    /**
     * PARTLY_ON.
     */
    PARTLY_ON;
}

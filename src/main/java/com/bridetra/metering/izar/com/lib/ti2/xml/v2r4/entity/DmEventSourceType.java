package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

/**
 * The logs an event source reads from: all of them, the application log, the diagnostic log or
 * the system log.
 */
public enum DmEventSourceType {
    ALL,
    APPLOG,
    DIAGLOG,
    SYSLOG
}

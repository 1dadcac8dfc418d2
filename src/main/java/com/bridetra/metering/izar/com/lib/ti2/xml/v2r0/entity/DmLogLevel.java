/*
 * Eight log levels serialized by constant name, with ordinals running from 0 for EMERGENCY to 7
 * for DEBUG.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The Enum DmLogLevel
 */
@Root(name = "DmLogLevel")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmLogLevel {

    EMERGENCY,
    ALERT,
    CRITICAL,
    ERROR,
    WARNING,
    NOTICE,
    INFO,
    DEBUG,

}

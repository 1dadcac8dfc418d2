/*
 * Eight log severity levels, ordered from most to least severe, which Simple XML reads and writes
 * by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Syslog emulation
 */
@Root(name = "DmLogLevel")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmLogLevel {

    EMERGENCY, ALERT, CRITICAL, ERROR, WARNING, NOTICE, INFO, DEBUG;

}

/*
 * Fixed set of device action kinds; Simple XML writes and reads each constant by its exact name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root ( name = "DmMeterAction" )
@Namespace ( reference = "http://www.bridetra-metering.com/" )
public enum DmMeterAction {
    READ,
    CONFIG,
    INSTALL,
    EXCHANGE,
    MANUAL,
    NONE;
}

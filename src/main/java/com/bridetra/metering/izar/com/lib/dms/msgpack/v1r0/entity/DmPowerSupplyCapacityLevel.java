package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Capacity levels ordered from CRITICAL to FULL, with UNKNOWN first; values serialize by constant
 * name.
 */
@Root(name = "DmPowerSupplyCapacityLevel")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmPowerSupplyCapacityLevel {
UNKNOWN,
CRITICAL,
LOW,
NORMAL,
HIGH,
FULL;
}

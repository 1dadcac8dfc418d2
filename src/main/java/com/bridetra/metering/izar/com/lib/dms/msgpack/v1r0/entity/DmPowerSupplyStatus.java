package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Charging states of the power supply, including UNKNOWN, serialized as their constant names.
 */
@Root(name = "DmPowerSupplyStatus")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmPowerSupplyStatus {
UNKNOWN,
CHARGING,
DISCHARGING,
NOT_CHARGING,
FULL;
}

package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Power supply health states, UNKNOWN and GOOD followed by specific conditions, each written and
 * read by its constant name.
 */
@Root(name = "DmPowerSupplyHealth")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmPowerSupplyHealth {
UNKNOWN,
GOOD,
OVERHEAT,
DEAD,
OVERVOLTAGE,
UNSPEC_FAILURE,
COLD,
WATCHDOG_TIMER_EXPIRE,
SAFETY_TIMER_EXPIRE,
OVERCURRENT,
CALIBRATION_REQUIRED,
WARM,
COOL,
HOT;
}

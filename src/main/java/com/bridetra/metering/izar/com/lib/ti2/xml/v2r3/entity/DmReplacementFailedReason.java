/*
 * Lists the reasons a replacement can be reported as failed; each value travels as the constant's
 * name, so renaming one changes the XML text expected.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * DmReplacementFailedReason
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmReplacementFailedReason")
public enum DmReplacementFailedReason
{

	CUSTOMER_NOT_AT_HOME,

	VALVE_DOES_NOT_LOCK,

	TILE_DOOR_TOO_SMALL,

	METER_POSITION_HIGH_LOW,

	EMPTY_APPARTMENT,

	METER_BUILT_IN,

	OTHER
}

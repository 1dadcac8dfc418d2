/*
 * Reasons a replacement can fail, ending in a catch-all OTHER; the XML text must equal one of
 * these constant names exactly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmReplacementFailedReason")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmReplacementFailedReason {
	CUSTOMER_NOT_AT_HOME, VALVE_DOES_NOT_LOCK, TILE_DOOR_TOO_SMALL, METER_POSITION_HIGH_LOW, EMPTY_APPARTMENT, METER_BUILT_IN, OTHER;
}

/*
 * Reasons why a replacement was not done, with OTHER as the catch-all. Each constant's exact name
 * is its XML value, so renaming one changes the stored text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Root(name="DmReplacementFailedReason")
public enum DmReplacementFailedReason {
	CUSTOMER_NOT_AT_HOME,
	VALVE_DOES_NOT_LOCK,
	TILE_DOOR_TOO_SMALL,
	METER_POSITION_HIGH_LOW,
	EMPTY_APPARTMENT,
	METER_BUILT_IN,
	OTHER
}

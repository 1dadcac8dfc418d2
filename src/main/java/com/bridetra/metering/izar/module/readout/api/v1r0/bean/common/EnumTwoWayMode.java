/*
 * Five two-way mode constants with no behaviour, NONE being the last one declared.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

public enum EnumTwoWayMode {
	OMS_EXTENDED_FAST,
	OMS_FAST,
	OMS_SLOW,
	MIOTY_STD,
	NONE;
}

package com.bridetra.metering.izar.module.common.api.v1r0.communication;

/**
 * Timing used while scanning for devices: short waits (FAST) or long waits (SLOW).
 */
public enum EnumScanTimingSelection {
	FAST,
	SLOW
}

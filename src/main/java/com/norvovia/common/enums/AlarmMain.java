/*
 * Main alarm flags, each a single-bit value from 1 to 128 that fits in one byte. For each
 * constant, toString returns the display text.
 */
package com.norvovia.common.enums;

public enum AlarmMain implements Alarm
{
	SPECIFIC_ERROR(1, "Specific error"),
	MEDIUM_ABSENT(2, "Medium absent"),
	BROKEN_PIPE(4, "Broken pipe"),
	BACKFLOW(8, "Backflow"),
	/**
	 * CABLE_CUT and METROLOGY_UNAVAILABLE both use 16, so that bit alone does not tell them apart.
	 */
	CABLE_CUT(16, "Cable cut"),
	METROLOGY_UNAVAILABLE(16, "Metrology unavailable"),
	MAGNETIC_TAMPER(32, "Magnetic tamper"),
	LEAK(64, "Leak"),
	LOW_BATTERY(128, "Low battery");

	private final int value;
	private final String description;

	private AlarmMain(final int value, final String description)
	{
		this.value = value;
		this.description = description;
	}

	@Override
	public final int getValue()
	{
		return value;
	}

	@Override
	public final String toString()
	{
		return description;
	}
}

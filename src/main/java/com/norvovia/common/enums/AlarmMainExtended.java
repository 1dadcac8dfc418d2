/*
 * Combines the AlarmMain flags in the low byte with the pressure and temperature alarms in the
 * second byte, so one int can carry both sets of flags.
 */
package com.norvovia.common.enums;

public enum AlarmMainExtended implements Alarm
{
	SPECIFIC_ERROR(1, "Specific error"),
	MEDIUM_ABSENT(2, "Medium absent"),
	BROKEN_PIPE(4, "Broken pipe"),
	BACKFLOW(8, "Backflow"),
	CABLE_CUT(16, "Cable cut"),
	METROLOGY_UNAVAILABLE(16, "Metrology unavailable"),
	MAGNETIC_TAMPER(32, "Magnetic tamper"),
	LEAK(64, "Leak"),
	LOW_BATTERY(128, "Low battery"),
	/**
	 * These are the AlarmExtended values shifted left by eight bits: PRESSURE_LOW goes from 4 to
	 * 1024, and TEMPERATURE_HIGH goes from 32 to 8192.
	 */
	PRESSURE_LOW(0b00000000_00000000_00000100_00000000, "Pressure low"),
	PRESSURE_HIGH(0b00000000_00000000_00001000_00000000, "Pressure high"),
	TEMPERATURE_LOW(0b00000000_00000000_00010000_00000000, "Temperature low"),
	TEMPERATURE_HIGH(0b00000000_00000000_00100000_00000000, "Temperature high");

	private final int value;
	private final String description;

	private AlarmMainExtended(final int value, final String description)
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

/*
 * Maps the pressure and temperature alarms to single-bit values from 4 to 32. For each constant,
 * toString returns its display text instead of the constant name.
 */
package com.norvovia.common.enums;

public enum AlarmExtended implements Alarm
{
	PRESSURE_LOW(4, "Pressure low"),
	PRESSURE_HIGH(8, "Pressure high"),
	TEMPERATURE_LOW(16, "Temperature low"),
	TEMPERATURE_HIGH(32, "Temperature high");

	private int value;
	private String description;

	private AlarmExtended(final int value, final String description)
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

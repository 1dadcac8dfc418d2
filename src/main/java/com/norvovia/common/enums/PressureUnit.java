/*
 * Maps a pressure unit code to its unit. parseValue returns the constant with the equal code,
 * throws IllegalArgumentException for codes other than 0 to 2, and throws NullPointerException for
 * null.
 */
package com.norvovia.common.enums;

public enum PressureUnit
{
	NOT_AVAILABLE(0),
	MPA(1),
	PSI(2);

	private final int value;

	private PressureUnit(final int value)
	{
		this.value = value;
	}

	public static PressureUnit parseValue(final Integer value)
	{
		for (final PressureUnit pressureUnit : values())
		{
			if (value == pressureUnit.getValue())
			{
				return pressureUnit;
			}
		}

		throw new IllegalArgumentException("unknown bit selector parameter");
	}

	public final int getValue()
	{
		return value;
	}
}

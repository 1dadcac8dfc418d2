/*
 * Maps a source code from 0 to 3 to a source kind. parseSourceFromIntegerValue scans the constants
 * in order, returns the one with an equal value, and throws MapRenderState for any other code.
 */
package com.norvovia.common.enums;

import com.norvovia.common.exceptions.MapRenderState;

/**
 * <ul>
 * <li>00 - OFF</li>
 * <li>01 - Flow</li>
 * <li>10 - Pressure</li>
 * <li>11 - Temperature</li>
 * </ul>
 */
public enum AnalogSource
{
	OFF(0),
	FLOW(1),
	PRESSURE(2),
	TEMPERATURE(3);

	private final int value;

	private AnalogSource(final int value)
	{
		this.value = value;
	}

	public static AnalogSource parseSourceFromIntegerValue(final Integer source)
	{
		for (final AnalogSource analogSource : values())
		{
			// The Integer is unboxed for this comparison, so a null source throws
			// NullPointerException before any match.
			if (source == analogSource.getValue())
			{
				return analogSource;
			}
		}

		throw new MapRenderState("unknown analog source parameter");
	}

	public final int getValue()
	{
		return value;
	}
}

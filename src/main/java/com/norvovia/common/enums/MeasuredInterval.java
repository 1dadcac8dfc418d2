/*
 * Maps a code from 0 to 14 to a measuring period, and getSeconds gives the length of that period
 * in seconds. parseValue scans the constants and returns the one whose code equals the input, so 7
 * gives INTERVAL_5_MINUTES with 300 seconds.
 */
package com.norvovia.common.enums;

/**
 * Period of measuring in seconds (interval of time between two measured data).
 */
public enum MeasuredInterval
{
	INTERVAL_10_SECONDS(0, 10),
	INTERVAL_20_SECONDS(1, 20),
	INTERVAL_30_SECONDS(2, 30),
	INTERVAL_1_MINUTE(3, 60),
	INTERVAL_2_MINUTES(4, 120),
	INTERVAL_3_MINUTES(5, 180),
	INTERVAL_4_MINUTES(6, 240),
	INTERVAL_5_MINUTES(7, 300),
	INTERVAL_10_MINUTES(8, 600),
	INTERVAL_15_MINUTES(9, 900),
	INTERVAL_30_MINUTES(10, 1800),
	INTERVAL_45_MINUTES(11, 2700),
	INTERVAL_1_HOUR(12, 3600),
	INTERVAL_2_HOURS(13, 7200),
	INTERVAL_3_HOURS(14, 10800);

	private final int value;
	private final int seconds;

	private MeasuredInterval(final int value, final int seconds)
	{
		this.value = value;
		this.seconds = seconds;
	}

	/**
	 * Codes outside 0 to 14 throw IllegalArgumentException once the loop finds no match. A null
	 * value throws NullPointerException when it is unboxed for the comparison.
	 */
	public static MeasuredInterval parseValue(final Integer value)
	{
		for (final MeasuredInterval measuredInterval : values())
		{
			if (value == measuredInterval.getValue())
			{
				return measuredInterval;
			}
		}

		throw new IllegalArgumentException("unknown bit selector parameter");
	}

	public final int getSeconds()
	{
		return seconds;
	}

	public final int getValue()
	{
		return value;
	}
}

package com.evnevan.device.module.util.internal;

/**
 * The Class LifetimeCalculator.
 */
public final class LifetimeCalculator {

	/** The Constant MAX_LIFETIME. */
	public static final Double MAX_LIFETIME = 15d;

	/** The Constant MIN_LIFETIME. */
	public static final Double MIN_LIFETIME = 0d;

	/**
	 * Check range.
	 *
	 * @param lifetime
	 *            the lifetime
	 * @return the double
	 */
	public static Double checkRange(final double lifetime) {
		// Clamps to the default lifetime range of 0 to 15 years.
		return checkRange(lifetime, MIN_LIFETIME, MAX_LIFETIME);
	}

	/**
	 * Extract to one number after comma.
	 * 
	 * @param input
	 *            the input
	 * @return the double
	 */
	public static double extractToOneNumberAfterComma(final double input) {
		final int condition = 10;
		// The int cast truncates toward zero rather than rounding. For example, 2.79 gives 2.7 and
		// -2.79 gives -2.7.
		return ((int) (input * condition)) / 10d;
	}

	/**
	 * Round days to semester.
	 *
	 * @param remainingDays
	 *            the remaining days
	 * @return the double
	 */
	public static Double roundDaysToSemester(final double remainingDays) {
		// Years are computed with 365-day years, ignoring leap days.
		final double remainingLifetime = remainingDays / 365d;
		return roundYearsToSemester(remainingLifetime);
	}

	public static Double roundDownwardDaysToSemester(final double remainingDays) {
		final double remainingLifetime = remainingDays / 365d;
		// 900 days is about 2.466 years. Truncating gives 2.4, and halving down gives 2.0, clamped
		// to 0 to 15.
		return roundDownwardYearsToSemester(remainingLifetime, MIN_LIFETIME,
				MAX_LIFETIME);
	}

	/**
	 * Round days to semester.
	 *
	 * @param remainingDays
	 *            the remaining days
	 * @param min
	 *            the min
	 * @param max
	 *            the max
	 * @return the double
	 */
	public static Double roundDaysToSemester(final double remainingDays,
			final double min, final double max) {
		final double remainingLifetime = remainingDays / 365d;
		return roundYearsToSemester(remainingLifetime, min, max);
	}

	/**
	 * Check range.
	 *
	 * @param value
	 *            the value
	 * @param min
	 *            the min
	 * @param max
	 *            the max
	 * @return the double
	 */
	public static Double checkRange(final double value, final double min,
			final double max) {
		// NaN fails both comparisons and is returned unchanged. If min > max, max wins.
		if (value > max) {
			return max;
		} else if (value < min) {
			return min;
		}
		return value;
	}

	/**
	 * Round downward years to semester.
	 * 
	 * @param remainingYears
	 *            the remaining years
	 * @param min
	 *            the min
	 * @param max
	 *            the max
	 * @return the double
	 */
	public static Double roundDownwardYearsToSemester(
			final double remainingYears, final double min, final double max) {
		final double condition = 2;
		final double roundDownTenth = extractToOneNumberAfterComma(remainingYears);
		// The value is truncated to tenths, then down to whole half-years. For example, 2.79
		// becomes 2.7, then 5.4, then 5, then 2.5.
		return checkRange(((int) (roundDownTenth * condition)) / condition, min,
				max);
	}

	/**
	 * Round to one number after komma.
	 * 
	 * @param input
	 *            the input
	 * @return the double
	 */
	public static double roundToOneNumberAfterKomma(final double input) {
		final int condition = 10;
		return Math.round(input * condition) / 10d;
	}

	/**
	 * Round years to semester.
	 *
	 * @param remainingYears
	 *            the remaining years
	 * @param min
	 *            the min
	 * @param max
	 *            the max
	 * @return the double
	 */
	public static Double roundYearsToSemester(final double remainingYears,
			final double min, final double max) {

		final double condition = 2;
		final double roundTenth = roundToOneNumberAfterKomma(remainingYears);
		// The value is rounded to tenths, then to the nearest half-year. For example, 2.76 becomes
		// 2.8, then 5.6, then 6, then 3.0; 900 days gives 2.5.
		return checkRange(Math.round(roundTenth * condition) / condition, min,
				max);
	}

	/**
	 * Round years to semester.
	 *
	 * @param remainingYears
	 *            the remaining years
	 * @return the double
	 */
	public static Double roundYearsToSemester(final double remainingYears) {
		return roundYearsToSemester(remainingYears, MIN_LIFETIME, MAX_LIFETIME);
	}

	/**
	 * Instantiates a new lifetime calculator.
	 */
	private LifetimeCalculator() {

	}
}

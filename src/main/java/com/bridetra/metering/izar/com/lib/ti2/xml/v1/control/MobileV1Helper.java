package com.bridetra.metering.izar.com.lib.ti2.xml.v1.control;

/**
 * Helper class that provides static timestamp methods for mobile clients.
 */
public final class MobileV1Helper {

	/**
	 * One year in seconds.
	 */
	public static final long ONE_YEAR_EXPIRY_SECONDS = 365L * 24L * 60L * 60L;

	/**
	 * Holds only static members, so no instances are made.
	 */
	private MobileV1Helper() {
		// disabled
	}

	/**
	 * Adds a year to the provided {@link Long} epoch seconds value.
	 *
	 * @param timeStampSeconds time stamp in seconds since epoch
	 * @return timeStampSeconds + {@value #ONE_YEAR_EXPIRY_SECONDS} seconds
	 */
	public static long addOneYearToTimestampSeconds(long timeStampSeconds) {
		// There is no leap-year handling and no overflow check. An input of 0 gives 31,536,000,
		// and inputs within that distance of Long.MAX_VALUE wrap negative.
		return timeStampSeconds + ONE_YEAR_EXPIRY_SECONDS;
	}

}

package com.evnevan.device.module.common.hydrus;

/**
 * Encapsulates access to display contents.
 */
public final class DisplayContentsUtils {

	/**
	 * Create new instance.
	 */
	private DisplayContentsUtils() {
	}

	/**
	 * Shared instance; the constructor is private, so this is the only one.
	 */
	public static final DisplayContentsUtils INSTANCE = new DisplayContentsUtils();

	/**
	 * Provide battery change date record.
	 *
	 * @return battery change date record.
	 */
	public DisplayContentsEnumeration getEltBatteryChangeDate() {
		return DisplayContentsEnumeration.BATTERY_CHANGE_DATE;
	}

	/**
	 * Provide software version record.
	 *
	 * @return software version record.
	 */
	public DisplayContentsEnumeration getEltSoftwareVersion() {
		return DisplayContentsEnumeration.SOFTWARE_VERSION;
	}

	/**
	 * Provide status record.
	 *
	 * @return status record.
	 */
	public DisplayContentsEnumeration getEltStatus() {
		// The status element is the ERRORS constant.
		return DisplayContentsEnumeration.ERRORS;
	}

	/**
	 * Provide error status at error record.
	 *
	 * @return error status record.
	 */
	public DisplayContentsEnumeration getEltStatusAtError() {
		return DisplayContentsEnumeration.ERRORS_AT_ERROR;
	}

	/**
	 * Provide test record.
	 *
	 * @return test record.
	 */
	public DisplayContentsEnumeration getEltTest() {
		return DisplayContentsEnumeration.DISPLAY_TEST;
	}

	/**
	 * Provide volume total record.
	 *
	 * @return volume total record.
	 */
	public DisplayContentsEnumeration getEltVolumeTotal() {
		// DisptabManager forces this element to the first display position and keeps it when
		// shrinking a loop.
		return DisplayContentsEnumeration.VOLUME_TOTAL;
	}
}

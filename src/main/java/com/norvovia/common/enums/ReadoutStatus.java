package com.norvovia.common.enums;

/**
 * Status of a device readout.
 */
public enum ReadoutStatus {
	
	
	/**
	 * Declaration order fixes ordinal() and compareTo for these statuses.
	 */
	MANUAL_READ,
	NOT_READ,
	IN_PROGRESS,
	AUTOMATIC_READ,
	AUTOMATIC_READ_ALARM,
	WRONG_KEY,
	WRONG_KEY_READ_MANUALLY;

}

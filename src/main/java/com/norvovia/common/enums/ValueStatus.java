/*
 * Classifies a value as normal, or as exceptional below or above.
 */
package com.norvovia.common.enums;

public enum ValueStatus {
	NORMAL,
	EXCEPTIONAL_BELOW,
	EXCEPTIONAL_ABOVE
}

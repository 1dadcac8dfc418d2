package com.bridetra.metering.izar.system.data.devicetype.entity;

import java.math.BigDecimal;

/**
 * <p/>
 * Entity Enum Medium
 * </p>
 *
 *
 */
public enum Medium {
	HEAT, WATER, GAS, POWER, COLD, OTHER;

	/**
	 * Get the Medium from its name, ignoring case.
	 * @param medium the name of the medium
	 * @return the Medium, or OTHER if none matches
	 */
	public static Medium getFromCode(final String medium) {
		Medium theMedium = OTHER;
		for (Medium enumValue : Medium.values()) {
			// Case-insensitive name match; null or unknown text yields OTHER.
			if (enumValue.name().equalsIgnoreCase(medium)) {
				theMedium = enumValue;
				break;
			}
		}
		return theMedium;
	}

	/**
	 * @param theMedium enum medium
	 * @return BigDecimal baseType (M-Bus device type value)
	 */
	public static BigDecimal getStandardTypeFromMedium(final Medium theMedium) {
		BigDecimal baseType;
		// A null argument makes the switch throw NullPointerException. The numbers equal
		// EnumMBusDeviceType values, e.g. COLD gives 10, like COOLING_LOAD_METER_OUTLET.
		switch (theMedium) {
		case GAS:
			baseType = new BigDecimal(3);
			break;
		case POWER:
			baseType = new BigDecimal(2);
			break;
		case WATER:
			baseType = new BigDecimal(7);
			break;
		case HEAT:
			baseType = new BigDecimal(4);
			break;
		case COLD:
			baseType = new BigDecimal(10);
			break;
		case OTHER:
		default:
			baseType = new BigDecimal(0);
			break;
		}
		return baseType;
	}
}

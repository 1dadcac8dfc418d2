package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums;

/**
 * This enum defines the interval types that are supported.
 * 
 */

public enum EnumIntervalType {
	
    MONTHS, 
    
    DAYS, 
    
    HOURS, 
    
    MINUTES;
    
	/**
	 * return the interval type from a name.
	 * 
	 * @param name of interval
	 * @return interval type
	 */
	public static EnumIntervalType getByName(final String name) {
		// Names match exactly and case-sensitively. Null or unknown names fall back to MONTHS
		// rather than null.
		for (EnumIntervalType e : EnumIntervalType.values()) {
			if (e.name().equals(name)) {
				return e;
			}
		}
		return MONTHS;
	}

}

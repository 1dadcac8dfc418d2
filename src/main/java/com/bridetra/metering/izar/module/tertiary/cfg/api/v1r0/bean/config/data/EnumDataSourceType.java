package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data;

/**
 * Source selection type
 */
public enum EnumDataSourceType {
	/**
	 * Automatic mode : datapush = devices are selected according to existing devices read from tertiary
	 */
	AUTO,

	/**
	 * Custom mode with a dynamic device filter (filtering by device categories and/or manufacturers)
	 */
	FILTER,

	/**
	 * Custom mode with a static list of devices
	 */
	LIST;

	/**
	 * Case-insensitive match on the constant name; null or unknown codes fall back to FILTER
	 * instead of failing.
	 */
	public static EnumDataSourceType getFromCode(String code) {
		EnumDataSourceType toUse = EnumDataSourceType.FILTER;
		for (EnumDataSourceType dest : EnumDataSourceType.values()) {
			if (dest.name().equalsIgnoreCase(code)) {
				toUse = dest;
				break;
			}
		}
		return toUse;
	}
}

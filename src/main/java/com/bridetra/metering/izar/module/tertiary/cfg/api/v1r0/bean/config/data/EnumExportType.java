package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data;

/**
 * Export data type
 */
public enum EnumExportType {
	/**
	 * Alert data Push
	 */
	ADP,

	/**
	 * Device Data Push
	 */
	DDP,

	/**
	 * Meter Data Push
	 */
	MDP,

	/**
	 * Exchange Push Protocol (IDIS)
	 */
	XPP,

	/**
	 * Other
	 */
	OTHER;

	/**
	 * Case-insensitive match on the constant name; null or unknown codes fall back to MDP, the
	 * same type a new ExportDesc starts with.
	 */
	public static EnumExportType getFromCode(String code) {
		EnumExportType toUse = EnumExportType.MDP;
		for (EnumExportType dest : EnumExportType.values()) {
			if (dest.name().equalsIgnoreCase(code)) {
				toUse = dest;
				break;
			}
		}
		return toUse;
	}
}

/*
 * Picks a constant factor from the G4 variant. For variants that are neither light nor Mioty, it
 * also uses the low two bits of a settings word and a second value, and any unmatched combination
 * yields 1.0.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.util;

import com.evnevan.device.module.common.g4.IRciG4Variant;

public class LifetimeUtil {

	public static final double FACTOR_LIGHT = 0.7079646017699115;
	public static final double FACTOR_MIOTY = 0.4492081105618884;
	public static final double FACTOR_DMDE = 0.4786643801069303;
	public static final double FACTOR_DMFR = 0.552305053969535;

	public final IRciG4Variant variant;

	public LifetimeUtil(final IRciG4Variant variant) {
		this.variant = variant;
	}


	/**
	 * The variant checks come first, so settings are ignored for light and Mioty. Example:
	 * settings 0x06 gives 0x06 & 0x03 = 2, and with biValue 0 matchSettingsNoShort holds, so
	 * FACTOR_DMFR is returned; with biValue 3 nothing matches and 1.0 is returned.
	 */
	public final Double getFactor(final long settings, final long biValue) {
		double result = 1.0d;

		if (variant.isLight()) {
			result = FACTOR_LIGHT;
		} else if (variant.isMioty()) {
			result = FACTOR_MIOTY;
		} else {
			if (matchSettings5Short1VeryLong(settings, biValue)) {
				result = FACTOR_DMFR;
			} else if (matchSettingsLongNoShort(settings, biValue)) {
				result = FACTOR_DMDE;
			} else if (matchSettingsNoShort(settings, biValue) || matchSettingsEnhancedDueDate(settings, biValue)) {
				result = FACTOR_DMFR;
			}
		}
		return Double.valueOf(result);
	}


	private static boolean matchSettings5Short1VeryLong(final long setting, final long biValue) {
		return 2 == (setting & 0x03) && 5 == biValue;
	}


	private static boolean matchSettingsLongNoShort(final long setting, final long biValue) {
		return 1 == (setting & 0x03) && 0 == biValue;
	}


	private static boolean matchSettingsNoShort(final long setting, final long biValue) {
		return 2 == (setting & 0x03) && 0 == biValue;
	}


	private static boolean matchSettingsEnhancedDueDate(final long setting, final long biValue) {
		return 3 == (setting & 0x03) && 0 == biValue;
	}

}

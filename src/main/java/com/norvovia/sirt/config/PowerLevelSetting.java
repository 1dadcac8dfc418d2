/*
 * Holds a power level clamped to 0 to 30 and encodes it as one byte under the POWER_LEVEL setting
 * type.
 */
package com.norvovia.sirt.config;

public final class PowerLevelSetting implements Setting {

	private int powerLevel;

	public final void setPowerLevel(int level) {
		// Out-of-range input is clamped, not rejected: 45 becomes 30 and -3 becomes 0.
		if (level > 30) {
			level = 30;
		}

		if (level < 0) {
			level = 0;
		}

		this.powerLevel = level;
	}

	@Override
	public final byte[] toBytes() {
		byte b = (byte)powerLevel;
		return new byte[]{b};
	}

	@Override
	public final SettingType getType() {
		return SettingType.POWER_LEVEL;
	}
}

/*
 * Stores a power-off time and encodes it as one byte of type POWER_OFF_TIME; with no range check,
 * the cast keeps only the low 8 bits, so 300 becomes 44.
 */
package com.norvovia.sirt.config;

public final class PowerOffTimeSetting implements Setting {

	private int powerOffTime;

	public final void setPowerOffTime(int powerOffTime) {
		this.powerOffTime = powerOffTime;
	}

	@Override
	public final byte[] toBytes() {
		return new byte[] {(byte)powerOffTime};
	}

	@Override
	public final SettingType getType() {
		return SettingType.POWER_OFF_TIME;
	}
}

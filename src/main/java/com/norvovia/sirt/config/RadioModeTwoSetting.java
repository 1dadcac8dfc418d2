/*
 * Radio setting that uses RadioSetting's one-byte encoding and reports itself as RADIO_MODE_TWO.
 */
package com.norvovia.sirt.config;

public final class RadioModeTwoSetting extends RadioSetting {

	@Override
	public final SettingType getType() {
		return SettingType.RADIO_MODE_TWO;
	}
}

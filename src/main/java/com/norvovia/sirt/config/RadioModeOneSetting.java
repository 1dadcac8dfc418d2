/*
 * Radio setting that uses RadioSetting's one-byte encoding and reports itself as RADIO_MODE_ONE.
 */
package com.norvovia.sirt.config;

public final class RadioModeOneSetting extends RadioSetting {

	@Override
	public final SettingType getType() {
		return SettingType.RADIO_MODE_ONE;
	}
}

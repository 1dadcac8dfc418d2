package com.norvovia.sirt.config;

/**
 * The kind of a device {@link Setting}; each setting class reports its own constant.
 */
public enum SettingType {
	POWER_LEVEL,
	POWER_OFF_TIME,
	RADIO_ENABLE,
	RADIO_MODE_ONE,
	RADIO_MODE_TWO
}

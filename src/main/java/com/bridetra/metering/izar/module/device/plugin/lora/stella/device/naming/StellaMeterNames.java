package com.bridetra.metering.izar.module.device.plugin.lora.stella.device.naming;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Meter names of LoRa devices, looked up by the DevEUI (its hex uid, e.g. "0123456789ABCDEF").
 * The longest known prefix of the DevEUI wins. A DevEUI that no entry covers has no meter name
 * ({@code null}); the device description then carries none.
 * <p>
 * The table holds no entries: no source gives DevEUI ranges with their meter names.
 */
public final class StellaMeterNames {

	/** Meter names by DevEUI prefix (upper case hex). */
	private static final Map<String, String> METER_NAMES_BY_PREFIX = Collections.unmodifiableMap(new HashMap<String, String>());

	private StellaMeterNames() {
	}

	/**
	 * Looks up the meter name of a LoRa device.
	 *
	 * @param devEuiUid the DevEUI as hex string
	 * @return the meter name, or {@code null} if the DevEUI is unknown
	 */
	public static String getMeterName(String devEuiUid) {
		if (devEuiUid == null) {
			return null;
		}
		String key = devEuiUid.toUpperCase();
		for (int length = key.length(); length > 0; length--) {
			String name = METER_NAMES_BY_PREFIX.get(key.substring(0, length));
			if (name != null) {
				return name;
			}
		}
		return null;
	}
}

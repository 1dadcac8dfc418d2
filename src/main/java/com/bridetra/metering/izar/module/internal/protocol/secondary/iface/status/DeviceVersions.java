package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status;

import java.util.HashMap;
import java.util.Map;

/**
 * Firmware versions a device reports, by key (imagemajor, imageminor, imagestate, imagepatch).
 */
public class DeviceVersions {

	private final Map<String, String> versions = new HashMap<>();

	public Map<String, String> getVersions() {
		return versions;
	}
}

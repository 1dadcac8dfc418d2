/*
 * Mutable holder for a device ID, a paired device and a list of key strings. setKeys copies its
 * input, so later changes to the caller's list do not reach this object.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.edn;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class IzarDeviceKey {
	private String deviceId;
	private List<String> keys;
	private String pairedDevice;

	public final String getDeviceId() {
		return this.deviceId;
	}

	public final List<String> getKeys() {
		// setKeys must run first: until then keys is null, and Collections.unmodifiableList throws
		// a NullPointerException on null.
		return Collections.unmodifiableList(this.keys);
	}

	public final String getPairedDevice() {
		return this.pairedDevice;
	}

	public final void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}

	public final void setKeys(final List<String> keys) {
		// A null argument leaves an empty list here rather than null.
		final LinkedList<String> list = new LinkedList<>();
		if (keys != null) {
			list.addAll(keys);
		}
		this.keys = list;
	}

	public final void setPairedDevice(final String pairedDevice) {
		this.pairedDevice = pairedDevice;
	}

	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("DeviceKey{");
		builder.append("deviceId=");
		builder.append(this.deviceId);
		builder.append(", keys=");
		builder.append(this.keys);
		builder.append(", pairedDevice=");
		builder.append(this.pairedDevice);
		builder.append('}');
		return builder.toString();
	}

}

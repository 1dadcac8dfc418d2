/*
 * Meter frame holding a device type, an enabled flag and a signal strength derived from the RSSI
 * byte at index 2. The strength is computed once by SirtUtil.getReceivePowerPercent from the
 * current device type and then cached. setDeviceType should therefore be called before the first
 * getSignalStrength.
 */
package com.norvovia.sirt.telegram;

import com.norvovia.common.enums.DeviceType;
import com.norvovia.sirt.util.SirtUtil;

import java.io.Serializable;

public class MeterTelegram extends BaseFrame implements Serializable {

	/**
	 * Static, so it counts constructions across all instances.
	 */
	private static long count;

	private DeviceType deviceType;
	private boolean enabled;

	/**
	 * Transient, so the cache is null after deserialization and is recomputed on the next access.
	 */
	private transient Float signalStrength;

	public MeterTelegram(byte[] rawBytes, long timestamp) {
		super(rawBytes, timestamp);
		this.deviceType = DeviceType.UNKNOWN;
		this.enabled = false;
		++count;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final DeviceType getDeviceType() {
		return deviceType;
	}

	public final int getRssiByte() {
		return data[2] & 255;
	}

	public final void setDeviceType(DeviceType deviceType) {
		this.deviceType = deviceType;
	}

	public final float getSignalStrength() {
		// Lazily filled; a later setDeviceType does not refresh the cached value.
		if (signalStrength == null) {
			signalStrength = SirtUtil.getReceivePowerPercent(deviceType, getRssiByte());
		}
		return signalStrength;
	}
}

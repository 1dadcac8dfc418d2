/*
 * Telegram carrying a device serial at bytes 17-20, a version at 21-22 and a signed time offset at
 * 23-24. It also holds a list of device keys that the caller fills through setDevices.
 */
package com.norvovia.sirt.telegram;

import com.norvovia.sirt.device.key.DeviceKey;
import com.norvovia.sirt.util.SirtUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DeviceListTelegram extends BaseTelegram {

	private List<DeviceKey> devices;

	public DeviceListTelegram(byte[] rawBytes, long timestamp) {
		super(rawBytes, timestamp);
		// Starts as an empty list, so getDeviceList does not return null before setDevices is
		// called.
		this.devices = new ArrayList<>();
	}

	public final void setDevices(List<DeviceKey> devices) {
		this.devices = devices;
	}

	public final int getSerial() {
		int offsetB = 17;
		return buffer.getInt(offsetB);
	}

	public final int getVersion() {
		int offsetC = 21;
		// Masked to 0 to 65535, so bytes FF FF read as 65535, not -1.
		return buffer.getShort(offsetC) & '\uffff';
	}

	public final Date getDate() {
		int offsetD = 23;
		short timeOffset = buffer.getShort(offsetD);
		// The signed 16-bit offset is applied to the receive time, so the result depends on when
		// the frame arrived.
		return SirtUtil.applyTimeOffset(getReceiveTime(), timeOffset, true);
	}

	public final List<DeviceKey> getDeviceList() {
		return devices;
	}
}

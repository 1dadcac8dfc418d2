/*
 * Maps device ids to their reception statistics, and exposes the key set as the received devices.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IzarReceptionStatistics extends IzarBaseType {
	
	private final Map<String, IzarDeviceReceptionStatistics> deviceStatistics;
	
	public IzarReceptionStatistics() {
		this.deviceStatistics = new HashMap<String, IzarDeviceReceptionStatistics>();
	}
	
	/**
	 * Adding statistics for a device id already present replaces the earlier entry instead of
	 * merging their uplink lists.
	 */
	public void addDeviceStatistics(String deviceId, IzarDeviceReceptionStatistics deviceStatistics) {
		this.deviceStatistics.put(deviceId, deviceStatistics);
	}

	public Map<String, IzarDeviceReceptionStatistics> getDeviceStatistics() {
		return deviceStatistics;
	}
	
	/**
	 * Key set view backed by the map, so removing an id here also removes its statistics.
	 */
	public Set<String> getReceivedDevices() {
		return deviceStatistics.keySet();
	}
}

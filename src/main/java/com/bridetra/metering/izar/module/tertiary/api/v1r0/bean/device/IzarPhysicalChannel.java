/*
 * Describes one physical channel by a physical layer name and a channel name, both fixed at
 * construction, and collects its uplink and downlink statistics in two separate lists.
 * IzarIotChannel holds these through addPhysicalChannel, and the getters return the live lists.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarSemanticMeterData;

import java.util.ArrayList;
import java.util.List;

public class IzarPhysicalChannel extends IzarBaseType {
	
	private final String channelName;
	private final List<IzarSemanticMeterData> downlinkStatistics;
	private final String physicalLayerName;
	private final List<IzarSemanticMeterData> uplinkStatistics;
	
	/**
	 * The first argument becomes the physical layer name, not the channel name, so argument order
	 * matters at every call site.
	 */
	public IzarPhysicalChannel(String name, String channelName) {
		this.uplinkStatistics = new ArrayList<IzarSemanticMeterData>();
		this.downlinkStatistics = new ArrayList<IzarSemanticMeterData>();
		this.physicalLayerName = name;
		this.channelName = channelName;
	}
	
	public void addDownlinkValue(IzarSemanticMeterData statistic) {
		downlinkStatistics.add(statistic);
	}
	
	public void addUplinkValue(IzarSemanticMeterData statistic) {
		uplinkStatistics.add(statistic);
	}

	public String getChannelName() {
		return channelName;
	}

	public List<IzarSemanticMeterData> getDownlinkStatistics() {
		return downlinkStatistics;
	}

	public String getPhysicalLayerName() {
		return physicalLayerName;
	}

	public List<IzarSemanticMeterData> getUplinkStatistics() {
		return uplinkStatistics;
	}
}

/*
 * Holds IoT channel statistics as a map from antenna id to channel, filled through add or
 * IzarIotChannel.addTo; the getter returns the live map.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

import java.util.HashMap;
import java.util.Map;

public class IzarChannelStatistics extends IzarBaseType {
	
	private final Map<Integer, IzarIotChannel> channelStatistics;
	
	public IzarChannelStatistics() {
		channelStatistics = new HashMap<Integer, IzarIotChannel>();
	}
	
	/**
	 * A second channel with the same antenna id replaces the first, and a null channel throws
	 * NullPointerException.
	 */
	public void add(IzarIotChannel channel) {
		channelStatistics.put(channel.getAntennaId(), channel);
	}
	
	public Map<Integer, IzarIotChannel> getChannelStatistics() {
		return channelStatistics;
	}
}

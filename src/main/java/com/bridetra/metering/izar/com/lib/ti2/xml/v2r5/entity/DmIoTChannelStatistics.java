/*
 * Groups per-physical-channel statistics as repeated phyChannel elements, each a
 * DmPhyChannelStatistics. It is the statistics child of DmIotChannel, and its single list is
 * created lazily.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmIoTChannelStatistics")
@Namespace(reference = "http://www.bridetra-metering.com/")

@Order(elements = { "phyChannel" }, attributes = {})

public class DmIoTChannelStatistics {

	// Inline and required: entries sit directly under this element with no wrapper, and reading
	// fails when none are present.
	@ElementList(name = "phyChannel", entry = "phyChannel", required = true, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmPhyChannelStatistics> phyChannel;

	// Lazily creates and keeps an empty list, so a null from the setter or from a fresh instance
	// never reaches the caller.
	public List<DmPhyChannelStatistics> getPhyChannel() {
		if (phyChannel == null) {
			phyChannel = new ArrayList<DmPhyChannelStatistics>();
		}
		return phyChannel;
	}

	public void setPhyChannel(List<DmPhyChannelStatistics> value) {
		this.phyChannel = value;
	}

}

/*
 * Models a DmChannelStatistics element: two inline repeated lists, iotChannel and channel entries,
 * plus an optional numberOfChannels attribute, all in one namespace. The lists have no wrapper
 * element, so entries appear directly under the root, and iotChannel entries are written first.
 * numberOfChannels is stored as read or set and is never derived from the list sizes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "numberOfChannels", elements = { "iotChannel", "channel" })
@Root(name = "DmChannelStatistics")
public class DmChannelStatistics {

	// inline = true drops the wrapper element, so each DmChannel appears as its own channel
	// element. Because the list is optional, a document without any channel entry still parses.
	@ElementList(entry = "channel", inline = true, name = "channel", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmChannel> channel;
	@ElementList(entry = "iotChannel", inline = true, name = "iotChannel", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmIotChannel> iotChannel;
	@Attribute(name = "numberOfChannels", required = false)
	private Integer numberOfChannels;

	// On the first call with a null field, creates and keeps an empty list, so callers never get
	// null and can add entries in place. The returned list is the stored one, not a copy.
	public List<DmChannel> getChannel() {
		if (channel == null) {
			channel = new ArrayList<>();
		}
		return channel;
	}

	public List<DmIotChannel> getIotChannel() {
		if (iotChannel == null) {
			iotChannel = new ArrayList<>();
		}
		return iotChannel;
	}

	public Integer getNumberOfChannels() {
		return numberOfChannels;
	}

	// A null argument is allowed, and the next getter call replaces it with a fresh empty list.
	public void setChannel(List<DmChannel> channel) {
		this.channel = channel;
	}

	public void setIotChannel(List<DmIotChannel> iotChannel) {
		this.iotChannel = iotChannel;
	}

	// Nothing compares this count with the list sizes.
	public void setNumberOfChannels(Integer numberOfChannels) {
		this.numberOfChannels = numberOfChannels;
	}

}

/*
 * Holds the channel list and optional channel count of one statistics XML element, read and
 * written by the Simple XML framework through the annotated fields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmChannelStatistics")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "channel" }, attributes = { "numberOfChannels" })
public class DmChannelStatistics {

	// Inline means each DmChannel is written as a repeated channel element directly under the
	// root, with no wrapping list element.
	@ElementList(entry = "channel", inline = true, name = "channel", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmChannel> channel;

	// Nothing here keeps this count matching the list size, and it stays null when the attribute
	// is absent.
	@Attribute(name = "numberOfChannels", required = false)
	private Long numberOfChannels;

	/**
	 * Gets the channel.
	 * 
	 * @return channel
	 */
	public List<DmChannel> getChannel() {
		// Creates an empty list on first access so callers can add entries directly. The live
		// field is returned, so those additions are what gets serialized.
		if (channel == null) channel = new ArrayList<>();
		return channel;
	}

	/**
	 * Gets the numberOfChannels.
	 * 
	 * @return numberOfChannels
	 */
	public Long getNumberOfChannels() {
		return numberOfChannels;
	}

	/**
	 * Sets the channel.
	 * 
	 * @param channel channel to set
	 */
	public void setChannel(List<DmChannel> channel) {
		this.channel = channel;
	}

	/**
	 * Sets the numberOfChannels.
	 * 
	 * @param numberOfChannels numberOfChannels to set
	 */
	public void setNumberOfChannels(Long numberOfChannels) {
		this.numberOfChannels = numberOfChannels;
	}
}

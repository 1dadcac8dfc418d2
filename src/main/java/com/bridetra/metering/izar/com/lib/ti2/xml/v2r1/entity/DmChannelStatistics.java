package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The class for the statistics of channels.
 *
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "channel" }, attributes = { "numberOfChannels" })
@Root(name = "DmChannelStatistics")
public class DmChannelStatistics {
	/**
	 * The channel list.
	 */
	@ElementList(inline = true, entry = "channel", name = "channel", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmChannel> channel;
	/**
	 * The number of channels.
	 */
	@Attribute(name = "numberOfChannels", required = false)
	private Long numberOfChannels;

	/**
	 * Returns the channel list
	 *
	 * @return the channel
	 */
	public List<DmChannel> getChannel() {
		// Never returns null. The empty list created here is kept in the field, so channels added
		// through it are serialized.
		if (this.channel == null) {
			this.channel = new ArrayList<>();
		}
		return channel;
	}

	/**
	 * Returns the number of channels
	 *
	 * @return the numberOfChannels
	 */
	public Long getNumberOfChannels() {
		// Optional attribute that is not derived from the channel list. Nothing keeps it equal to
		// getChannel().size().
		return numberOfChannels;
	}

	/**
	 * Sets the channel list.
	 *
	 * @param channel
	 *            the channel to set
	 */
	public void setChannel(final List<DmChannel> channel) {
		// Keeps the caller's list reference, not a copy. After setting null, the next getChannel
		// call creates an empty list.
		this.channel = channel;
	}

	/**
	 * Sets the number of channels.
	 *
	 * @param numberOfChannels
	 *            the numberOfChannels to set
	 */
	public void setNumberOfChannels(final Long numberOfChannels) {
		this.numberOfChannels = numberOfChannels;
	}

}

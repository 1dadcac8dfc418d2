/*
 * Describes one channel, keyed by the integer aID attribute, and joins two required children: a
 * DmIotChannelState and a DmIoTChannelStatistics. All three members are required, so reading a
 * DmIotChannel fails when any of them is absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmIotChannel")
@Namespace(reference = "http://www.bridetra-metering.com/")

@Order(elements = { "state", "statistics" }, attributes = { "aID" })

public class DmIotChannel {

	// Integer attribute: its text must parse as a whole number.
	@Attribute(name = "aID", required = true)
	private Integer aID;

	@Element(name = "state", required = true)

	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmIotChannelState state;

	// Typed as DmIoTChannelStatistics, with capital T, a different class from the Iot-spelled
	// state type above.
	@Element(name = "statistics", required = true)

	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmIoTChannelStatistics statistics;

	public Integer getAID() {
		return aID;
	}

	public DmIotChannelState getState() {
		return state;
	}

	public DmIoTChannelStatistics getStatistics() {
		return statistics;
	}

	public void setAID(Integer value) {
		this.aID = value;
	}

	public void setState(DmIotChannelState value) {
		this.state = value;
	}

	public void setStatistics(DmIoTChannelStatistics value) {
		this.statistics = value;
	}

}

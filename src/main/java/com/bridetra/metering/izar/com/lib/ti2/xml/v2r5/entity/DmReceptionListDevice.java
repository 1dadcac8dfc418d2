/*
 * Describes one device in a reception list: five attributes identifying it and its link, plus its
 * statistics as repeated statistics children of type DmDeviceStatistic. The type and deviceId
 * attributes and the statistics list are required. The bidirectional, linkDeviceId and
 * inDeviceList attributes may be absent and then stay null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmReceptionListDevice")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "type", "deviceId", "bidirectional", "linkDeviceId", "inDeviceList" }, elements = {
		"statistics" })
public class DmReceptionListDevice {

	@Attribute(name = "bidirectional", required = false)
	private Boolean bidirectional;
	@Attribute(name = "deviceId", required = true)
	private String deviceId;
	@Attribute(name = "inDeviceList", required = false)
	private Boolean inDeviceList;
	@Attribute(name = "linkDeviceId", required = false)
	private String linkDeviceId;
	// Inline, so each DmDeviceStatistic entry appears directly under the device element, with one
	// statistics element per entry.
	@ElementList(entry = "statistics", name = "statistics", inline = true, required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmDeviceStatistic> statistics;
	@Attribute(name = "type", required = true)
	private String type;

	public Boolean getBidirectional() {
		return this.bidirectional;
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public Boolean getInDeviceList() {
		return this.inDeviceList;
	}

	public String getLinkDeviceId() {
		return this.linkDeviceId;
	}

	public List<DmDeviceStatistic> getStatistics() {
		// Never returns null: a missing list is replaced by an empty one that is kept, so entries
		// added to the result are written out later.
		if (this.statistics == null) {
			this.statistics = new ArrayList<DmDeviceStatistic>();
		}
		return this.statistics;
	}

	public String getType() {
		return this.type;
	}

	public void setBidirectional(Boolean bidirectional) {
		this.bidirectional = bidirectional;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setInDeviceList(Boolean inDeviceList) {
		this.inDeviceList = inDeviceList;
	}

	public void setLinkDeviceId(String linkDeviceId) {
		this.linkDeviceId = linkDeviceId;
	}

	public void setStatistics(List<DmDeviceStatistic> statistics) {
		this.statistics = statistics;
	}

	public void setType(String type) {
		this.type = type;
	}

}

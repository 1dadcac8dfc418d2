/*
 * Maps statistics for one uplink channel into a DmUplinkChannelStatistics element. ulCount is the
 * only required attribute. The rssi and snr minimum, maximum and average figures, name and
 * lastRecTime are optional, and any metaData entries follow as inline child elements. Values are
 * stored as given; nothing here computes or checks the aggregates, so an instance may hold, for
 * example, rssiMin greater than rssiMax.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmUplinkChannelStatistics")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = "metaData", attributes = { "rssiAvg", "snrMin", "rssiMax", "snrMax", "name", "rssiMin", "lastRecTime", "snrAvg", "ulCount" })
public class DmUplinkChannelStatistics {

	// Optional inline list: each DmTaggedValue becomes a metaData element directly under the
	// statistics element.
	@ElementList(name = "metaData", entry = "metaData", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;
	// All signal figures are Integer wrappers, so an absent attribute stays null and can be told
	// apart from a measured 0.
	@Attribute(name = "rssiAvg", required = false)
	private Integer rssiAvg;
	@Attribute(name = "snrMin", required = false)
	private Integer snrMin;
	@Attribute(name = "rssiMax", required = false)
	private Integer rssiMax;
	@Attribute(name = "snrMax", required = false)
	private Integer snrMax;
	@Attribute(name = "name", required = false)
	private String name;
	@Attribute(name = "rssiMin", required = false)
	private Integer rssiMin;
	// Kept as raw text; no time parsing happens here.
	@Attribute(name = "lastRecTime", required = false)
	private String lastRecTime;
	@Attribute(name = "snrAvg", required = false)
	private Integer snrAvg;
	// Required, so reading fails if ulCount is missing.
	@Attribute(name = "ulCount", required = true)
	private Integer ulCount;

	public String getLastRecTime() {
		return lastRecTime;
	}

	// Creates and stores an empty list when the field is null, so callers can add entries that
	// will be serialized.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<>();
		}
		return metaData;
	}

	public String getName() {
		return name;
	}

	public Integer getRssiAvg() {
		return rssiAvg;
	}

	public Integer getRssiMax() {
		return rssiMax;
	}

	public Integer getRssiMin() {
		return rssiMin;
	}

	public Integer getSnrAvg() {
		return snrAvg;
	}

	public Integer getSnrMax() {
		return snrMax;
	}

	public Integer getSnrMin() {
		return snrMin;
	}

	public Integer getUlCount() {
		return ulCount;
	}

	public void setLastRecTime(final String value) {
		lastRecTime = value;
	}

	public void setMetaData(final List<DmTaggedValue> value) {
		metaData = value;
	}

	public void setName(final String value) {
		name = value;
	}

	public void setRssiAvg(final Integer value) {
		rssiAvg = value;
	}

	public void setRssiMax(final Integer value) {
		rssiMax = value;
	}

	public void setRssiMin(final Integer value) {
		rssiMin = value;
	}

	public void setSnrAvg(final Integer value) {
		snrAvg = value;
	}

	public void setSnrMax(final Integer value) {
		snrMax = value;
	}

	public void setSnrMin(final Integer value) {
		snrMin = value;
	}

	public void setUlCount(final Integer value) {
		ulCount = value;
	}

}

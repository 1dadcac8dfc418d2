/*
 * Maps DmDeviceStatistic, which holds one required integer aID attribute, an optional
 * DmTaggedValues extensions block, and a repeated list of per-channel statistics. The Simple XML
 * framework fills the fields from their annotations, and the statistics list is created on demand
 * by its getter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDeviceStatistic")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "extensions", "statistic" }, attributes = { "aID" })
public class DmDeviceStatistic {

	// Required, so a missing aID makes reading fail; the text must also parse as an integer.
	@Attribute(name = "aID", required = true)
	private Integer aID;

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues extensions;

	@ElementList(entry = "statistic", inline = true, required = false, name = "statistic")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmPhyChannelStatistics> statistic;

	public Integer getAID() {
		return aID;
	}

	public DmTaggedValues getExtensions() {
		return extensions;
	}

	// Returns the live list and creates it empty when nothing was read or set.
	public List<DmPhyChannelStatistics> getStatistic() {
		if (statistic == null) {
			statistic = new ArrayList<DmPhyChannelStatistics>();
		}
		return statistic;
	}

	// Bean-style naming turns the field aID into getAID/setAID; the XML name comes only from the
	// annotation.
	public void setAID(Integer value) {
		this.aID = value;
	}

	public void setExtensions(DmTaggedValues extensions) {
		this.extensions = extensions;
	}

	public void setStatistic(List<DmPhyChannelStatistics> statistic) {
		this.statistic = statistic;
	}

}

/*
 * Maps a DmDownlinkChannelStatistics element in which only the dlCount attribute is required. The
 * dutyCycle, lastSndTime and name attributes are optional, and metaData is an optional repeated
 * child element. Attributes are written in the @Order sequence dlCount, dutyCycle, lastSndTime,
 * name, followed by the metaData entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDownlinkChannelStatistics")
@Order(attributes = { "dlCount", "dutyCycle", "lastSndTime", "name" }, elements = { "metaData" })
@Namespace(reference = "http://www.vendor.example/")
public class DmDownlinkChannelStatistics {

	@Attribute(name = "dlCount", required = true)
	private Integer dlCount;

	@Attribute(name = "dutyCycle", required = false)
	private Double dutyCycle;

	// Held as the raw attribute text; no date parsing or format check happens here.
	@Attribute(name = "lastSndTime", required = false)
	private String lastSndTime;

	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmTaggedValue> metaData;

	@Attribute(name = "name", required = false)
	private String name;

	public Integer getDlCount() {
		return dlCount;
	}

	public Double getDutyCycle() {
		return dutyCycle;
	}

	public String getLastSndTime() {
		return lastSndTime;
	}

	// Returns a non-null list even when no metaData was read, creating and storing an empty one;
	// items added through it are serialized.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<>();
		}
		return this.metaData;
	}

	public String getName() {
		return name;
	}

	public void setDlCount(Integer value) {
		this.dlCount = value;
	}

	public void setDutyCycle(Double value) {
		this.dutyCycle = value;
	}

	public void setLastSndTime(String value) {
		this.lastSndTime = value;
	}

	public void setMetaData(List<DmTaggedValue> value) {
		this.metaData = value;
	}

	public void setName(String value) {
		this.name = value;
	}

}

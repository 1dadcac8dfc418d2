/*
 * Represents a set of devices as DmDeviceList. The list kind and range details travel as
 * attributes, and the devices as repeated device child elements. Only dLType is required; count,
 * dLIndex, from and to may be absent and then read as null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Device list.
 * 
 */
@Root(name = "DmDeviceList")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
		"count",
		"dLIndex",
		"to",
		"dLType",
		"from"
}, elements = {
		"device"
})
public class DmDeviceList {


	@ElementList(inline = true, entry = "device", name = "device", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmDevice> device;

	// Attributes carry no @Namespace, so they are written unqualified, while the device elements
	// use the shared namespace.
	@Attribute(name = "count", required = false)
	private Integer count;

	@Attribute(name = "dLIndex", required = false)
	private Integer dLIndex;

	// The enum is read and written by constant name, so dLType must be exactly ALL, CONFIG,
	// INSTALL, ALARM or ERROR; any other text fails the read.
	@Attribute(name = "dLType", required = true)
	private DmDeviceListType dLType;

	@Attribute(name = "from", required = false)
	private String from;

	@Attribute(name = "to", required = false)
	private String to;

	public DmDeviceList() {
		super();
	}


	public Integer getCount() {
		return count;
	}

	public Integer getDLIndex() {
		return dLIndex;
	}

	public DmDeviceListType getDLType() {
		return dLType;
	}

	// Lazily creates an empty list, so an element with no device children still yields a usable
	// list.
	public List<DmDevice> getDevice() {
		if (device == null) {
			device = new ArrayList<>();
		}
		return device;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setDLIndex(Integer dLIndex) {
		this.dLIndex = dLIndex;
	}

	public void setDLType(DmDeviceListType dLType) {
		this.dLType = dLType;
	}

	public void setDevice(List<DmDevice> device) {
		this.device = device;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}


}

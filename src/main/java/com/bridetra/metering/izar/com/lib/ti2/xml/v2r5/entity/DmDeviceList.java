/*
 * Maps the DmDeviceList element: a typed, optionally indexed and bounded batch of DmDevice
 * entries. dLType is required and names the list kind from DmDeviceListType, while count, dLIndex,
 * from and to are optional attributes that stay null when absent. The devices are inline repeated
 * elements, held in a list that the getter creates on demand.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDeviceList")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "device" }, attributes = { "count", "dLIndex", "to", "dLType", "from" })
public class DmDeviceList {

	@Attribute(name = "count", required = false)
	private Integer count;

	@Attribute(name = "dLIndex", required = false)
	private Integer dLIndex;

	// The enum attribute is read by constant name, so dLType="ALARM" yields ALARM, and reading
	// fails when the attribute is missing or names no constant.
	@Attribute(name = "dLType", required = true)
	private DmDeviceListType dLType;

	// Each device is a sibling device element, so an empty list writes no device elements.
	@ElementList(entry = "device", inline = true, required = false, name = "device")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmDevice> device;

	@Attribute(name = "from", required = false)
	private String from;

	@Attribute(name = "to", required = false)
	private String to;

	public Integer getCount() {
		return count;
	}

	public Integer getDLIndex() {
		return dLIndex;
	}

	public DmDeviceListType getDLType() {
		return dLType;
	}

	// Returns the live list and creates it empty when it is null.
	public List<DmDevice> getDevice() {
		if (device == null) {
			device = new ArrayList<DmDevice>();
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

/*
 * Maps a device list message for Simple XML: exactly one device element plus attributes. Only
 * dLType among the attributes is required, so reading a message without it fails. Attributes are
 * written in the order count, dLIndex, to, dLType, from.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Description of the root types "DmDeviceList".<br>
 */
@Root(name = "DmDeviceList")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"device"}, attributes = {"count","dLIndex","to","dLType","from"})
public class DmDeviceList {

	// The framework needs this constructor to create the object before filling its fields.
	public DmDeviceList() {
	}

	@Element(name = "device", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmDevice device;

	@Attribute(name = "count", required = false)
	private Integer count;

	@Attribute(name = "dLIndex", required = false)
	private Integer dLIndex;

	// Read through the enum's constant names, so the attribute text must match one
	// DmDeviceListType name exactly, for example CONFIG.
	@Attribute(name = "dLType", required = true)
	private DmDeviceListType dLType;

	@Attribute(name = "from", required = false)
	private String from;

	@Attribute(name = "to", required = false)
	private String to;

	public Integer getCount() {
		return this.count;
	}

	public Integer getDLIndex() {
		return this.dLIndex;
	}

	public DmDeviceListType getDLType() {
		return this.dLType;
	}

	public DmDevice getDevice() {
		return this.device;
	}

	public String getFrom() {
		return this.from;
	}

	public String getTo() {
		return this.to;
	}

	public void setCount(Integer newVal) {
		this.count = newVal;
	}

	public void setDLIndex(Integer newVal) {
		this.dLIndex = newVal;
	}

	public void setDLType(DmDeviceListType newVal) {
		this.dLType = newVal;
	}

	public void setDevice(DmDevice newVal) {
		this.device = newVal;
	}

	public void setFrom(String newVal) {
		this.from = newVal;
	}

	public void setTo(String newVal) {
		this.to = newVal;
	}

}

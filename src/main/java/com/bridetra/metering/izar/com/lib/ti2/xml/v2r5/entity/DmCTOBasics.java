/*
 * Carries the common attributes of a command sent to a device: two required ones, validityTime and
 * deviceAddress, four optional ones, and an optional extensions child element. The @Order
 * annotation sets the attribute write order, which differs from the field declaration order.
 * Accessors are plain pass-throughs.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
		attributes = { "validityTime", "responseType", "executionTime", "deviceAddress", "rfAdaptorAddress", "priority" },
		elements = "extensions")
@Root(name = "DmCTOBasics")
public class DmCTOBasics {

	// Optional child element, left out on write when null.
	@Element(required = false, name = "extensions")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues extensions;
	// Boxed Long so absence can be represented, but this attribute is required: parsing fails
	// without it and writing with null is rejected.
	@Attribute(required = true, name = "validityTime")
	private Long validityTime;
	// Enum-typed attributes such as this one and priority are matched by constant name when read.
	@Attribute(required = false, name = "responseType")
	private DmResponseType responseType;
	@Attribute(required = false, name = "executionTime")
	private Long executionTime;
	// Required alongside validityTime, while rfAdaptorAddress below is optional and may stay null.
	@Attribute(required = true, name = "deviceAddress")
	private String deviceAddress;
	@Attribute(required = false, name = "rfAdaptorAddress")
	private String rfAdaptorAddress;
	@Attribute(required = false, name = "priority")
	private DmPriority priority;

	public String getDeviceAddress() {
		return deviceAddress;
	}

	public Long getExecutionTime() {
		return executionTime;
	}

	public DmTaggedValues getExtensions() {
		return extensions;
	}

	public DmPriority getPriority() {
		return priority;
	}

	public DmResponseType getResponseType() {
		return responseType;
	}

	public String getRfAdaptorAddress() {
		return rfAdaptorAddress;
	}

	public Long getValidityTime() {
		return validityTime;
	}

	public void setDeviceAddress(String deviceAddress) {
		this.deviceAddress = deviceAddress;
	}

	public void setExecutionTime(Long executionTime) {
		this.executionTime = executionTime;
	}

	public void setExtensions(DmTaggedValues extensions) {
		this.extensions = extensions;
	}

	public void setPriority(DmPriority priority) {
		this.priority = priority;
	}

	public void setResponseType(DmResponseType responseType) {
		this.responseType = responseType;
	}

	public void setRfAdaptorAddress(String rfAdaptorAddress) {
		this.rfAdaptorAddress = rfAdaptorAddress;
	}

	public void setValidityTime(Long validityTime) {
		this.validityTime = validityTime;
	}
}

/*
 * Wraps one device type, taken from the v2r4 entity package, as the single required deviceType
 * child of a DmDeviceTypeList element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Types of all devices supported
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmDeviceTypeList")
@Order(attributes = {}, elements = { "deviceType" })
public class DmDeviceTypeList {

	// Marked required, so Simple XML rejects a DmDeviceTypeList without deviceType when reading;
	// despite the class name, it holds one value, not a list.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "deviceType", required = true)
	private DmDeviceType deviceType;

	/**
	 * Mandatory: type of current device
	 */
	public DmDeviceType getDeviceType() {
		return deviceType;
	}

	/**
	 * @param deviceType
	 *            the deviceType to set
	 */
	public void setDeviceType(DmDeviceType deviceType) {
		this.deviceType = deviceType;
	}

}

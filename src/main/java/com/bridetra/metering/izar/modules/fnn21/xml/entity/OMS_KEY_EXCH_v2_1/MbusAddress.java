/*
 * Holds the four parts of an M-Bus address as plain strings for the Simple XML framework, all in
 * the key-exchange namespace; DeviceId embeds it as its optional child. Serialization follows the
 * @Order list Manufacturer, IdentificationNo, Version, DeviceType rather than field declaration
 * order.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.OMS_KEY_EXCH_v2_1;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Implementierung des XML Elements 'MbusAddress'
 *
 */
@Order(elements = { "Manufacturer", "IdentificationNo", "Version", "DeviceType" })
@Root(name = "MbusAddress")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
public class MbusAddress {

	// All four elements are required, so reading a document that lacks any of them fails and a
	// null value cannot be written; values are kept as text with no parsing or length checks.
	@Element(name = "DeviceType", required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private String deviceType;

	@Element(name = "IdentificationNo", required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private String identificationNo;

	@Element(name = "Manufacturer", required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private String manufacturer;

	@Element(name = "Version", required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private String version;

	public String getDeviceType() {
		return deviceType;
	}

	public String getIdentificationNo() {
		return identificationNo;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getVersion() {
		return version;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setIdentificationNo(String identificationNo) {
		this.identificationNo = identificationNo;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}

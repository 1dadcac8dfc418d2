/*
 * Holds the four parts of a device address, all required text elements in the vendor namespace:
 * manufacturer, identification number, version and device type. An object with any of them null
 * cannot be written, and a document missing any of them cannot be read.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmMbusAddress")
@Order(attributes = {}, elements = { "Manufacturer", "IdentificationNo", "Version", "DeviceType" })
public class DmMbusAddress {
	@Element(name = "Manufacturer", required = true)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String manufacturer;
	// A String, so leading zeros in the number are preserved on a round trip.
	@Element(name = "IdentificationNo", required = true)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String identificationNo;
	// Version and device type are kept as strings, so whatever text the file uses comes back
	// unchanged, with no numeric conversion.
	@Element(name = "Version", required = true)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String version;
	@Element(name = "DeviceType", required = true)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String deviceType;

	/**
	 * @return the manufacturer
	 */
	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * @param manufacturer
	 *            the manufacturer to set
	 */
	public void setManufacturer(final String manufacturer) {
		this.manufacturer = manufacturer;
	}

	/**
	 * @return the identificationNo
	 */
	public String getIdentificationNo() {
		return identificationNo;
	}

	/**
	 * @param identificationNo
	 *            the identificationNo to set
	 */
	public void setIdentificationNo(final String identificationNo) {
		this.identificationNo = identificationNo;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(final String version) {
		this.version = version;
	}

	/**
	 * @return the deviceType
	 */
	public String getDeviceType() {
		return deviceType;
	}

	/**
	 * @param deviceType
	 *            the deviceType to set
	 */
	public void setDeviceType(final String deviceType) {
		// No check on assignment; a null is rejected only later, when the object is serialized.
		this.deviceType = deviceType;
	}

}

/*
 * Represents the four parts of an M-Bus device address as a Simple XML element, all of them
 * required strings. The order list writes Manufacturer, IdentificationNo, Version and DeviceType
 * in that sequence, while the fields are declared alphabetically. Values are stored exactly as
 * read or set, with no format, length or padding checks, so an identification number keeps any
 * leading zeros.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmMbusAddress")
@org.simpleframework.xml.Order(attributes = { }, elements = { "Manufacturer", "IdentificationNo", "Version",
        "DeviceType" })
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmMbusAddress {
	
	// Required like the other three fields: reading XML without it fails, and a null value fails
	// when written.
	@Element(name = "DeviceType", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String deviceType;
	
	// Held as text rather than a number, which preserves leading zeros that a numeric type would
	// drop.
	@Element(name = "IdentificationNo", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String identificationNo;
	
	@Element(name = "Manufacturer", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String manufacturer;
	
	@Element(name = "Version", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String version;
	
	/**
	 * @return
	 *     device type
	 */
	public String getDeviceType() {
		return deviceType;
	}
	
	/**
	 * @return
	 *     identification number
	 */
	public String getIdentificationNo() {
		return identificationNo;
	}
	
	/**
	 * @return
	 *     manufacturer
	 */
	public String getManufacturer() {
		return manufacturer;
	}
	
	/**
	 * @return
	 *     device version
	 */
	public String getVersion() {
		return version;
	}
	
	/**
	 * @param deviceType
	 *     device type
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	
	/**
	 * @param identificationNo
	 *     identification number
	 */
	public void setIdentificationNo(String identificationNo) {
		this.identificationNo = identificationNo;
	}
	
	/**
	 * @param manufacturer
	 *     manufacturer
	 */
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	
	/**
	 * @param version
	 *     device version
	 */
	public void setVersion(String version) {
		this.version = version;
	}

}

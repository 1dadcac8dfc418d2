/*
 * Holds the four parts of an M-Bus address as raw strings, read and written as a MbusAddress
 * element in the fixed order manufacturer, identification number, version, device type. All four
 * are required, so Simple XML refuses to read a document missing any of them. It also refuses to
 * write an instance while any of these fields is still null.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "MbusAddress")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@org.simpleframework.xml.Order(attributes =
{ }, elements =
{ "Manufacturer", "IdentificationNo", "Version", "DeviceType" })
public class MbusAddress
{

	// ------- Variables ---------

	@Element(name = "Manufacturer", required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private String manufacturer;

	// Kept as text rather than a number, so leading zeros survive a round trip; no length or digit
	// check is done here.
	@Element(name = "IdentificationNo", required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private String identificationNo;

	// Also plain text, so its value is stored exactly as read, with no parsing.
	@Element(name = "Version", required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private String version;

	// A plain string here, separate from the DeviceType class that OMSKeyExchange uses for its
	// device list.
	@Element(name = "DeviceType", required = true)
	@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
	private String deviceType;

	// ------- Getters / Setters ---------

	public String getDeviceType()
	{
		return deviceType;
	}

	public String getIdentificationNo()
	{
		return identificationNo;
	}

	public String getManufacturer()
	{
		return manufacturer;
	}

	public String getVersion()
	{
		return version;
	}

	public void setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
	}

	public void setIdentificationNo(String identificationNo)
	{
		this.identificationNo = identificationNo;
	}

	public void setManufacturer(String manufacturer)
	{
		this.manufacturer = manufacturer;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}
}

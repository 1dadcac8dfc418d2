/*
 * Describes one device in an exchange record as the DmExchangeDevice XML element, bound by Simple
 * XML. Identity travels as attributes: deviceId and serialNo are required, and storageId and
 * deviceType are optional. The optional md and childDevice payloads are nested elements.
 * DmExchangeData holds two of these, one for each side of the swap.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmExchangeDevice")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order( attributes = {  "storageId", "deviceType", "deviceId", "serialNo" }, elements = {  "md", "childDevice" })
public class DmExchangeDevice {

	/**
	 *  Information about the connected child device
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "childDevice", required = false )
	private DmChildDevice	childDevice;

	/**
	 *  Device id
	 *  
	 */
	@Attribute( name  = "deviceId", required = true )
	private String	deviceId;

	/**
	 *  Device type
	 *  
	 */
	@Attribute( name  = "deviceType", required = false )
	private String	deviceType;

	/**
	 *  Meter reading of the device
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "md", required = false )
	private DmMeterData	md;

	/**
	 *  Device serial number
	 *  
	 */
	@Attribute( name  = "serialNo", required = true )
	private String	serialNo;

	/**
	 *  Storage id of the device
	 *  
	 */
	@Attribute( name  = "storageId", required = false )
	private Long	storageId;

	public DmChildDevice getChildDevice() {
		return childDevice;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public DmMeterData getMd() {
		return md;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public Long getStorageId() {
		return storageId;
	}

	public void setChildDevice(DmChildDevice childDevice) {
		this.childDevice = childDevice;
	}

	// deviceId is a required attribute, as is serialNo, so a null in either makes writing fail.
	// The string is emitted unchanged.
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setMd(DmMeterData md) {
		this.md = md;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	// storageId is a boxed Long, so null leaves the optional attribute out on write. On read, the
	// attribute text must parse as a whole number.
	public void setStorageId(Long storageId) {
		this.storageId = storageId;
	}

}

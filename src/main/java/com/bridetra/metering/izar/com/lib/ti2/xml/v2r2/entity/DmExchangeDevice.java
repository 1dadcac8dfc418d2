package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Replaced device specifier
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmExchangeDevice")
@Order(attributes = { 
		"storageId", 
		"deviceType", 
		"deviceId",
		"serialNo" }, elements = { 
				"md",
				"childDevice" })
public class DmExchangeDevice {

	// md and childDevice are both optional and are written in that order.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "md", required = false)
	private DmMeterData md;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "childDevice", required = false)
	private DmChildDevice childDevice;

	// Order writes the attributes as storageId, deviceType, deviceId, serialNo; only deviceId and
	// serialNo are required when reading.
	@Attribute(name = "storageId", required = false)
	private Long storageId;

	@Attribute(name = "deviceType", required = false)
	private String deviceType;

	@Attribute(name = "deviceId", required = true)
	private String deviceId;

	@Attribute(name = "serialNo", required = true)
	private String serialNo;

	/**
	 * Optional: Meter data
	 */
	public DmMeterData getMd() {
		return md;
	}

	/**
	 * Optional: Child device data
	 */
	public DmChildDevice getChildDevice() {
		return childDevice;
	}

	/**
	 * Optional: Device identifier in device mode
	 */
	public Long getStorageId() {
		// Long wrapper, so null means the attribute was absent, not zero.
		return storageId;
	}

	/**
	 * Optional: Device regulatory type
	 */
	public String getDeviceType() {
		return deviceType;
	}

	/**
	 * Mandatory: Device identifier in normal mode
	 */
	public String getDeviceId() {
		// Plain strings; no format or length is checked for device id or serial number.
		return deviceId;
	}

	/**
	 * Mandatory: Meter serial number
	 */
	public String getSerialNo() {
		return serialNo;
	}

	/**
	 * @param md the md to set
	 */
	public void setMd(DmMeterData md) {
		this.md = md;
	}

	/**
	 * @param childDevice the childDevice to set
	 */
	public void setChildDevice(DmChildDevice childDevice) {
		this.childDevice = childDevice;
	}

	/**
	 * @param storageId the storageId to set
	 */
	public void setStorageId(Long storageId) {
		this.storageId = storageId;
	}

	/**
	 * @param deviceType the deviceType to set
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * @param deviceId the deviceId to set
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * @param serialNo the serialNo to set
	 */
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

}

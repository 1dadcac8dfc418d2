package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Java class for DmExchangeDevice complex type.
 */
@Root(name = "DmExchangeDevice")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "md", "childDevice", "replacementFailure" }, attributes = { "storageId", "deviceType", "deviceId",
		"serialNo" })
public class DmExchangeDevice {

	// storageId is an optional Long attribute. It is left out when null, and text that is not a
	// number fails the read.
	@Attribute(name = "storageId", required = false)
	private Long storageId;
	// deviceType is optional free text, not an enum, so no value is rejected here.
	@Attribute(name = "deviceType", required = false)
	private String deviceType;
	// deviceId and serialNo are both required: reading fails if either is missing, and writing
	// fails if either is null.
	@Attribute(name = "deviceId", required = true)
	private String deviceId;
	@Attribute(name = "serialNo", required = true)
	private String serialNo;
	// md, childDevice and replacementFailure are all optional and written in that order. Any
	// combination, including none, is accepted.
	@Element(name = "md", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmMeterData md;
	@Element(name = "childDevice", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmChildDevice childDevice;
	@Element(name = "replacementFailure", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmReplacementFailure replacementFailure;

	/**
	 * Gets the value of the childDevice property.
	 * 
	 * 
	 * @return Possible object is {@link DmChildDevice }
	 */
	public DmChildDevice getChildDevice() {
		return this.childDevice;
	}

	/**
	 * Gets the value of the deviceId property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getDeviceId() {
		return this.deviceId;
	}

	/**
	 * Gets the value of the deviceType property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getDeviceType() {
		return this.deviceType;
	}

	/**
	 * Gets the value of the md property.
	 * 
	 * 
	 * @return Possible object is {@link DmMeterData }
	 */
	public DmMeterData getMd() {
		return this.md;
	}

	/**
	 * Gets the value of the replacementFailure property.
	 * 
	 * 
	 * @return Possible object is {@link DmReplacementFailure }
	 */
	public DmReplacementFailure getReplacementFailure() {
		return this.replacementFailure;
	}

	/**
	 * Gets the value of the serialNo property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getSerialNo() {
		return this.serialNo;
	}

	/**
	 * Gets the value of the storageId property.
	 * 
	 * 
	 * @return Possible object is {@link Long }
	 */
	public Long getStorageId() {
		return this.storageId;
	}

	/**
	 * Sets the value of the childDevice property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link DmChildDevice }
	 */
	public void setChildDevice(DmChildDevice value) {
		this.childDevice = value;
	}

	/**
	 * Sets the value of the deviceId property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setDeviceId(String value) {
		this.deviceId = value;
	}

	/**
	 * Sets the value of the deviceType property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setDeviceType(String value) {
		this.deviceType = value;
	}

	/**
	 * Sets the value of the md property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link DmMeterData }
	 */
	public void setMd(DmMeterData value) {
		this.md = value;
	}

	/**
	 * Sets the value of the replacementFailure property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link DmReplacementFailure }
	 */
	public void setReplacementFailure(DmReplacementFailure value) {
		this.replacementFailure = value;
	}

	/**
	 * Sets the value of the serialNo property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setSerialNo(String value) {
		this.serialNo = value;
	}

	/**
	 * Sets the value of the storageId property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 */
	public void setStorageId(Long value) {
		this.storageId = value;
	}
}

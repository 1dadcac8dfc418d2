package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Exchange meter device data
 * 
 * <p>Java class for DmExchangeDevice complex type.
 * 
 * <pre>
 * &lt;complexType name="DmExchangeDevice"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="md" minOccurs="0" type="DmMeterData" /&gt;
 *     &lt;element name="childDevice" minOccurs="0" type="DmChildDevice" /&gt;
 *   &lt;/sequence&gt;
 *   &lt;attribute name="deviceId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;attribute name="deviceType" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;attribute name="storageId" type="{http://www.w3.org/2001/XMLSchema}long" /&gt;
 *   &lt;attribute name="serialNo" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = { "storageId", "deviceType", "deviceId", "serialNo" }, elements = { "md", "childDevice" })
@Root(name = "DmExchangeDevice")
public class DmExchangeDevice {

	// Optional meter data; null omits the md element.
	@Element(name = "md", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmMeterData md;

	// Optional and independent of md.
	@Element(name = "childDevice", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmChildDevice childDevice;

	// Required, so reading fails without deviceId.
	@Attribute(name = "deviceId", required = true)
	private String deviceId;

	@Attribute(name = "deviceType", required = false)
	private String deviceType;

	// Optional long, boxed so an absent attribute stays null. Text outside the long range fails to
	// read.
	@Attribute(name = "storageId", required = false)
	private Long storageId;

	// Required alongside deviceId; a device missing either one fails to read.
	@Attribute(name = "serialNo", required = true)
	private String serialNo;
	

	/**
	 * Gets the value of the childDevice property.
	 * 
	 * @return possible object is {@link DmChildDevice }
	 * 
	 */
	public DmChildDevice getChildDevice() {
		return childDevice;
	}

	/**
	 * Gets the value of the deviceId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * Gets the value of the deviceType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDeviceType() {
		return deviceType;
	}

	/**
	 * Gets the value of the md property.
	 * 
	 * @return possible object is {@link DmMeterData }
	 * 
	 */
	public DmMeterData getMd() {
		return md;
	}

	/**
	 * Gets the value of the serialNo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSerialNo() {
		return serialNo;
	}

	/**
	 * Gets the value of the storageId property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getStorageId() {
		return storageId;
	}

	/**
	 * Sets the value of the childDevice property.
	 * 
	 * @param value
	 *            allowed object is {@link DmChildDevice }
	 * 
	 */
	public void setChildDevice(DmChildDevice value) {
		this.childDevice = value;
	}

	/**
	 * Sets the value of the deviceId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDeviceId(String value) {
		this.deviceId = value;
	}

	/**
	 * Sets the value of the deviceType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDeviceType(String value) {
		this.deviceType = value;
	}

	/**
	 * Sets the value of the md property.
	 * 
	 * @param value
	 *            allowed object is {@link DmMeterData }
	 * 
	 */
	public void setMd(DmMeterData value) {
		this.md = value;
	}

	/**
	 * Sets the value of the serialNo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSerialNo(String value) {
		this.serialNo = value;
	}

	/**
	 * Sets the value of the storageId property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setStorageId(Long value) {
		this.storageId = value;
	}
}

package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Java class for DmExchangeData complex type.
 */
@Root(name = "DmExchangeData")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "unmountedDevice", "mountedDevice" }, attributes = { "replaceTS" })
public class DmExchangeData {

	// replaceTS is the only required member, so a document may carry neither device.
	@Attribute(name = "replaceTS", required = true)
	private String replaceTS;
	// Both sides of the exchange use DmExchangeDevice. Only the element name tells unmounted from
	// mounted, and @Order writes the unmounted device first.
	@Element(name = "unmountedDevice", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmExchangeDevice unmountedDevice;
	@Element(name = "mountedDevice", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmExchangeDevice mountedDevice;

	/**
	 * Gets the value of the mountedDevice property.
	 * 
	 * 
	 * @return Possible object is {@link DmExchangeDevice }
	 */
	public DmExchangeDevice getMountedDevice() {
		return this.mountedDevice;
	}

	/**
	 * Gets the value of the replaceTS property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getReplaceTS() {
		return this.replaceTS;
	}

	/**
	 * Gets the value of the unmountedDevice property.
	 * 
	 * 
	 * @return Possible object is {@link DmExchangeDevice }
	 */
	public DmExchangeDevice getUnmountedDevice() {
		return this.unmountedDevice;
	}

	/**
	 * Sets the value of the mountedDevice property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link DmExchangeDevice }
	 */
	public void setMountedDevice(DmExchangeDevice value) {
		this.mountedDevice = value;
	}

	/**
	 * Sets the value of the replaceTS property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setReplaceTS(String value) {
		this.replaceTS = value;
	}

	/**
	 * Sets the value of the unmountedDevice property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link DmExchangeDevice }
	 */
	public void setUnmountedDevice(DmExchangeDevice value) {
		this.unmountedDevice = value;
	}
}

package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Exchange meter data
 * 
 * Java class for DmExchangeData complex type.
 * 
 * <pre>
 * &lt;complexType name="DmExchangeData"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="mountedDevice" minOccurs="0" type="DmExchangeDevice" /&gt;
 *     &lt;element name="unmountedDevice" minOccurs="0" type="DmExchangeDevice" /&gt;
 *     &lt;element name="replacementFailure" minOccurs="0" type="DmReplacementFailure" /&gt;
 *   &lt;/sequence&gt;
 *   &lt;attribute name="replaceTS" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = "replaceTS", elements = { "mountedDevice", "unmountedDevice", "replacementFailure" })
@Root(name = "DmExchangeData")
public class DmExchangeData {

	// Optional. Mounted and unmounted devices are independent, so either, both or neither may be
	// present.
	@Element(name = "mountedDevice", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmExchangeDevice mountedDevice;

	// Optional and independent of mountedDevice; null omits the element.
	@Element(name = "unmountedDevice", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmExchangeDevice unmountedDevice;

	// Optional; null omits the element when writing.
	@Element(name = "replacementFailure", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmReplacementFailure replacementFailure;

	// Required, so reading fails without replaceTS. It is kept as text, so no timestamp format is
	// checked here.
	@Attribute(name = "replaceTS", required = true)
	private String replaceTS;
	
	/**
	 * Gets the value of the mountedDevice property.
	 * 
	 * @return possible object is {@link DmExchangeDevice }
	 * 
	 */
	public DmExchangeDevice getMountedDevice() {
		return mountedDevice;
	}

	/**
	 * Gets the value of the replaceTS property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReplaceTS() {
		return replaceTS;
	}

	/**
	 * Gets the value of the replacementFailure property.
	 * 
	 * @return possible object is {@link DmReplacementFailure }
	 * 
	 */
	public DmReplacementFailure getReplacementFailure() {
		return replacementFailure;
	}

	/**
	 * Gets the value of the unmountedDevice property.
	 * 
	 * @return possible object is {@link DmExchangeDevice }
	 * 
	 */
	public DmExchangeDevice getUnmountedDevice() {
		return unmountedDevice;
	}

	/**
	 * Sets the value of the mountedDevice property.
	 * 
	 * @param value
	 *            allowed object is {@link DmExchangeDevice }
	 * 
	 */
	public void setMountedDevice(DmExchangeDevice value) {
		// Plain assignment; no check ties this value to unmountedDevice or replacementFailure.
		this.mountedDevice = value;
	}

	/**
	 * Sets the value of the replaceTS property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReplaceTS(String value) {
		this.replaceTS = value;
	}

	/**
	 * Sets the value of the replacementFailure property.
	 * 
	 * @param value
	 *            allowed object is {@link DmReplacementFailure }
	 * 
	 */
	public void setReplacementFailure(DmReplacementFailure value) {
		this.replacementFailure = value;
	}

	/**
	 * Sets the value of the unmountedDevice property.
	 * 
	 * @param value
	 *            allowed object is {@link DmExchangeDevice }
	 * 
	 */
	public void setUnmountedDevice(DmExchangeDevice value) {
		this.unmountedDevice = value;
	}

}

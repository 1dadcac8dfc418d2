package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The timestamp and the reason of a failure.
 * 
 * <p>Java class for DmFailed.
 * <pre>
 *   &lt;complexType name="DmFailed"&gt;
 *     &lt;attribute name="ts" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;attribute name="reason" use="required" type="DmFailedReason" /&gt;
 *   &lt;/complexType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = { "ts", "reason" }, elements = {})
@Root(name = "DmFailed")
public class DmFailed {

	// Required, so reading fails without ts. It is kept as a string, so its format is not checked
	// here.
	@Attribute(name = "ts", required = true)
	private String ts;

	// Required, and its text must match a DmFailedReason constant name exactly.
	@Attribute(name = "reason", required = true)
	private DmFailedReason reason;

	/**
	 * Gets the value of the reason property.
	 * 
	 * @return possible object is {@link DmFailedReason }
	 * 
	 */
	public DmFailedReason getReason() {
		return reason;
	}

	/**
	 * Gets the value of the ts property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTs() {
		return ts;
	}

	/**
	 * Sets the value of the reason property.
	 * 
	 * @param value
	 *            allowed object is {@link DmFailedReason }
	 * 
	 */
	public void setReason(DmFailedReason value) {
		this.reason = value;
	}

	/**
	 * Sets the value of the ts property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTs(String value) {
		this.ts = value;
	}

}

package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Java class for DmDeviceStatus complex type.
 * <pre>
 * 	&lt;complexType name="DmDeviceStatus"&gt;
 *      &lt;sequence&gt;
 *        &lt;element name="code" type="DmDeviceStatusCode" /&gt;
 *        &lt;element name="message" minOccurs="0" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *      &lt;/sequence&gt;
 *    &lt;/complexType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = { "code", "message" })
@Root(name = "DmDeviceStatus")
public class DmDeviceStatus {

	// Required, so reading fails without a code element. Its text must match a DmDeviceStatusCode
	// constant name exactly.
	@Element(name = "code", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmDeviceStatusCode code;

	// Optional. A null message omits the element when writing.
	@Element(name = "message", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private String message;
	
	/**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link DmDeviceStatusCode }
     *     
     */
    public DmDeviceStatusCode getCode() {
        return code;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param code
     *     allowed object is
     *     {@link DmDeviceStatusCode }
     *     
     */
    public void setCode(DmDeviceStatusCode code) {
        this.code = code;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param message
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessage(String message) {
        this.message = message;
    }
}

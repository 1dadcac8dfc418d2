package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Device specific output data<p>
 * 
 * <p>Java class for DmDeviceSpecificElements complex type.
 * <pre>
 * 	&lt;complexType name="DmDeviceSpecificElements"&gt;
 *      &lt;sequence maxOccurs="unbounded" minOccurs="1"&gt;
 *        &lt;element minOccurs="1" maxOccurs="1" name="deviceElement"&gt;
 *          &lt;complexType&gt;
 *            &lt;simpleContent&gt;
 *              &lt;extension base="string"&gt;
 *                &lt;attribute name="key" use="required" type="string" /&gt;
 *                &lt;attribute name="noTiming" type="boolean" /&gt;
 *              &lt;/extension&gt;
 *            &lt;/simpleContent&gt;
 *          &lt;/complexType&gt;
 *        &lt;/element&gt;
 *      &lt;/sequence&gt;
 *      &lt;attribute name="from" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *      &lt;attribute name="to" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *    &lt;/complexType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = { "to", "from" }, elements = { "deviceElement" })
@Root(name = "DmDeviceSpecificElements")
public class DmDeviceSpecificElements {

	// Inline list, so each entry is written as a deviceElement child directly under this element,
	// with no wrapping element. Because it is required, a document with no deviceElement at all
	// fails to read, which matches minOccurs="1" in the schema.
	@ElementList(entry = "deviceElement", inline = true, name = "deviceElement", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DeviceElement> deviceElement;

	// Optional range bound kept as plain text. Nothing here parses or checks its format, and a
	// null value leaves the attribute out when writing.
	@Attribute(name = "from", required = false)
	private String from;

	// Same handling as from: optional, unparsed, and omitted when null.
	@Attribute(name = "to", required = false)
	private String to;
	
	/**
     * Gets the value of the deviceElement property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. The list is created on first access.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDeviceElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DeviceElement }
     * 
     * 
     */
    public List<DeviceElement> getDeviceElement() {
        // The field stays null until first access, so callers never get null back from this
        // getter, even after setDeviceElement(null).
        if (deviceElement == null) {
            deviceElement = new ArrayList<DeviceElement>();
        }
        return this.deviceElement;
    }

    /**
     * Gets the value of the from property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFrom() {
        return from;
    }

    /**
     * Gets the value of the to property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTo() {
        return to;
    }

    /**
     * Sets the value of the deviceElement property.
     * 
     * @param deviceElement
     *     allowed object is
     *     a list of {@link DeviceElement }
     *     
     */
    public void setDeviceElement(List<DeviceElement> deviceElement) {
        // Stores the caller's list itself, not a copy, so later changes to that list show up here.
        this.deviceElement = deviceElement;
    }

    /**
     * Sets the value of the from property.
     * 
     * @param from
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Sets the value of the to property.
     * 
     * @param to
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Device specific output data<p>
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <pre>
     *    &lt;complexType&gt;
     *      &lt;simpleContent&gt;
     *        &lt;extension base="{http://www.w3.org/2001/XMLSchema}string"&gt;
     *          &lt;attribute name="key" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
     *          &lt;attribute name="noTiming" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
     *        &lt;/extension&gt;
     *      &lt;/simpleContent&gt;
     *    &lt;/complexType&gt;
     * </pre>
	 */
	@Namespace(reference = "http://www.vendor.example/")
	@Order(attributes = { "key", "noTiming" }, elements = {})
	@Root(name = "deviceElement")
    public static class DeviceElement {

        // Holds the text content of the deviceElement element; key and noTiming are attributes on
        // that same element.
        @Text(required = true)
        private String value;
        
        // Required, so a deviceElement without a key attribute fails to read.
        @Attribute(name = "key", required = true)
        private String key;
        
        // Boxed so that an absent attribute (null) can be told apart from false. A null value
        // omits the attribute when writing.
        @Attribute(name = "noTiming", required = false)
        private Boolean noTiming;

        /**
         * Gets the value of the key property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getKey() {
            return key;
        }

        /**
         * Gets the value of the noTiming property.
         * 
         * @return
         *     possible object is
         *     {@link Boolean }
         *     
         */
        public Boolean getNoTiming() {
            return noTiming;
        }

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the key property.
         * 
         * @param key
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Sets the value of the noTiming property.
         * 
         * @param noTiming
         *     allowed object is
         *     {@link Boolean }
         *     
         */
        public void setNoTiming(Boolean noTiming) {
            this.noTiming = noTiming;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }
    }
}

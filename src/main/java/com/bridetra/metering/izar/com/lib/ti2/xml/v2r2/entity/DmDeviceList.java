package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Attributes carry no namespace annotation, so they are written unqualified, while the device
 * element uses the class namespace. dLType is the only required attribute. Despite the class name,
 * it holds exactly one device element, which is required.
 */
@Root(name = "DmDeviceList")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"device"}, attributes = {"count","dLIndex","to","dLType","from"})
public class DmDeviceList  {
	
	/**
     * 	Count
     */
	@Attribute(name = "count", required = false)
	private Integer count;
	
	/**
     * 	DLIndex
     */
	@Attribute(name = "dLIndex", required = false)
	private Integer dLIndex;
	
	/**
     * 	DLType
     */
	@Attribute(name = "dLType", required = true)
	private DmDeviceListType dLType;
	
	/**
     * 	Device
     */
	@Element(name = "device", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDevice device;
	
	/**
     * 	From
     */
	@Attribute(name = "from", required = false)
	private String from;
	
	/**
     * 	To
     */
	@Attribute(name = "to", required = false)
	private String to;
	
	public DmDeviceList() {
		super();
	}
	
	/**
     * Gets the value of the count property.
     *     
     */
	public Integer getCount() {
		// count is null, not zero, when the attribute is absent.
		return count;
	}
	
	/**
     * Gets the value of the dLIndex property.
     *     
     */
	public Integer getDLIndex() {
		// dLIndex is null when absent.
		return dLIndex;
	}
	
	/**
     * Gets the value of the dLType property.
     *     
     */
	public DmDeviceListType getDLType() {
		return dLType;
	}
	
	/**
     * Gets the value of the device property.
     *     
     */
	public DmDevice getDevice() {
		return device;
	}
	
	/**
     * Gets the value of the from property.
     *     
     */
	public String getFrom() {
		return from;
	}
	
	/**
     * Gets the value of the to property.
     *     
     */
	public String getTo() {
		return to;
	}
	
	/**
     * Sets the value of the count property.
     * 
     */
	public void setCount(Integer value) {
		this.count = value;
	}
	
	/**
     * Sets the value of the dLIndex property.
     * 
     */
	public void setDLIndex(Integer value) {
		this.dLIndex = value;
	}
	
	/**
     * Sets the value of the dLType property.
     * 
     */
	public void setDLType(DmDeviceListType value) {
		this.dLType = value;
	}
	
	/**
     * Sets the value of the device property.
     * 
     */
	public void setDevice(DmDevice value) {
		this.device = value;
	}
	
	/**
     * Sets the value of the from property.
     * 
     */
	public void setFrom(String value) {
		this.from = value;
	}
	
	/**
     * Sets the value of the to property.
     * 
     */
	public void setTo(String value) {
		this.to = value;
	}
	
}

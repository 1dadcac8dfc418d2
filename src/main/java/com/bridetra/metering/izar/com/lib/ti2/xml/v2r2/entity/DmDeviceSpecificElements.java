package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Because the list is inline, each deviceElement entry sits directly under this element with no
 * wrapper. from and to are optional attributes and are null when absent.
 */
@Root(name = "DmDeviceSpecificElements")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"deviceElement"}, attributes = {"to","from"})
public class DmDeviceSpecificElements  {
	
	/**
     * 	DeviceElement
     */
	@ElementList(name = "deviceElement", inline = true, entry = "deviceElement", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DeviceElement> deviceElement;
	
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
	
	public DmDeviceSpecificElements() {
		super();
	}
	
	/**
     * Gets the value of the deviceElement property.
     *     
     */
	public List<DeviceElement> getDeviceElement() {
		// The list is created lazily, so this getter never returns null. It returns the live
		// field, so adding to the list changes what is written. After setDeviceElement(null), the
		// next call starts a fresh empty list.
		if(this.deviceElement == null) {
			this.deviceElement = new ArrayList<DeviceElement>();
		}
		return this.deviceElement;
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
     * Sets the value of the deviceElement property.
     * 
     */
	public void setDeviceElement(List<DeviceElement> value) {
		this.deviceElement = value;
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
	
	// An entry is a key attribute plus text content. Its element order list is empty because it
	// has no child elements.
	@Root(name = "deviceElement")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = {}, attributes = {"key","noTiming"})
	public static class DeviceElement {
		
		/**
	     * 	Key
	     */
		@Attribute(name = "key", required = true)
		private String key;
		
		/**
	     * 	NoTiming
	     */
		@Attribute(name = "noTiming", required = false)
		private Boolean noTiming;
		
		/**
	     * 	Value
	     */
		@Text(required = true)
	    private String value;
		
		public DeviceElement() {
			super();
		}
		
		/**
	     * Gets the value of the key property.
	     *     
	     */
		public String getKey() {
			return key;
		}
		
		/**
	     * Gets the value of the noTiming property.
	     *     
	     */
		public Boolean getNoTiming() {
			// noTiming is null when absent, which is distinct from false.
			return noTiming;
		}
		
		/**
	     * Gets the value of the value property.
	     *     
	     */
		public String getValue() {
			return value;
		}
		
		/**
	     * Sets the value of the key property.
	     * 
	     */
		public void setKey(String value) {
			this.key = value;
		}
		
		/**
	     * Sets the value of the noTiming property.
	     * 
	     */
		public void setNoTiming(Boolean value) {
			this.noTiming = value;
		}
		
		/**
	     * Sets the value of the value property.
	     * 
	     */
		public void setValue(String value) {
			this.value = value;
		}
		
	}
}

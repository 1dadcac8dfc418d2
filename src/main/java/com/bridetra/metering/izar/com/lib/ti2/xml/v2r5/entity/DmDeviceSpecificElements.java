/*
 * Maps DmDeviceSpecificElements, a required, repeated set of key/value entries with optional from
 * and to attributes. Each entry is a nested DeviceElement whose key and optional noTiming flag are
 * attributes and whose value is the element's text content. The entry list is created on demand by
 * its getter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "DmDeviceSpecificElements")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "deviceElement" }, attributes = { "to", "from" })
public class DmDeviceSpecificElements {

	// Marked required, unlike most lists in these entities, and written as sibling deviceElement
	// elements with no wrapper.
	@ElementList(entry = "deviceElement", inline = true, required = true, name = "deviceElement")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DeviceElement> deviceElement;

	@Attribute(name = "from", required = false)
	private String from;

	@Attribute(name = "to", required = false)
	private String to;

	// Returns the live list and creates it empty when the field is null.
	public List<DeviceElement> getDeviceElement() {
		if (deviceElement == null) {
			deviceElement = new ArrayList<DeviceElement>();
		}
		return deviceElement;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public void setDeviceElement(List<DeviceElement> deviceElement) {
		this.deviceElement = deviceElement;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	// A single entry: the key attribute is required, noTiming is optional and stays null when
	// absent, and the body text becomes the value.
	@Root(name = "deviceElement")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = {}, attributes = { "key", "noTiming" })
	public static class DeviceElement {

		@Attribute(name = "key", required = true)
		private String key;

		@Attribute(name = "noTiming", required = false)
		private Boolean noTiming;

		// The element's character content maps to this field, so an entry with no text leaves the
		// value null.
		@Text(required = false)
		private String value;

		public String getKey() {
			return key;
		}

		public Boolean getNoTiming() {
			return noTiming;
		}

		public String getValue() {
			return value;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setNoTiming(Boolean noTiming) {
			this.noTiming = noTiming;
		}

		public void setValue(String value) {
			this.value = value;
		}

	}

}

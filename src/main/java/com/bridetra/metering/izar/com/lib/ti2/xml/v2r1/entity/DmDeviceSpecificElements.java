/*
 * Maps a set of keyed text entries for Simple XML. The outer element carries optional from and to
 * attributes and a required inline list of deviceElement children. Each child is a nested
 * DeviceElement whose key attribute names the entry and whose text content holds its value.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "DmDeviceSpecificElements")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"deviceElement"}, attributes = {"to","from"})
public class DmDeviceSpecificElements {

	// Required, so reading a document with no deviceElement child fails.
	@ElementList(entry = "deviceElement", inline = true, required = true, name = "deviceElement")
	@Namespace(reference = "http://www.vendor.example/")
	private List<DeviceElement> deviceElement;

	@Attribute(name = "from", required = false)
	private String from;

	@Attribute(name = "to", required = false)
	private String to;

	// Creates and stores an empty list when the field is null, so entries added to the result are
	// the ones written.
	public List<DeviceElement> getDeviceElement() {
		if (this.deviceElement == null) {
			this.deviceElement = new java.util.ArrayList<>();
		}
		return this.deviceElement;
	}

	public String getFrom() {
		return this.from;
	}

	public String getTo() {
		return this.to;
	}

	public void setDeviceElement(List<DeviceElement> newVal) {
		this.deviceElement = newVal;
	}

	public void setFrom(String newVal) {
		this.from = newVal;
	}

	public void setTo(String newVal) {
		this.to = newVal;
	}


@Root(name = "deviceElement")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {}, attributes = {"key","noTiming"})
public static class DeviceElement {

	@Attribute(name = "key", required = true)
	private String key;

	@Attribute(name = "noTiming", required = false)
	private Boolean noTiming;

	// This is the element's text content, not a child element, so an entry reads like
	// <deviceElement key="k">v</deviceElement>. The framework does not allow text beside child
	// elements, which is why the element order above is empty.
	@Text(required = true)
	private String value;

	public String getKey() {
		return this.key;
	}

	public Boolean getNoTiming() {
		return this.noTiming;
	}

	public String getValue() {
		return this.value;
	}

	public void setKey(String newVal) {
		this.key = newVal;
	}

	public void setNoTiming(Boolean newVal) {
		this.noTiming = newVal;
	}

	public void setValue(String newVal) {
		this.value = newVal;
	}

}
}

/*
 * Maps the DmEDN document for Simple XML. It has a required version attribute, a required devices
 * element holding per-device key lists, and an optional default element with its own key list,
 * written after devices.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmEDN")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"devices","default"}, attributes = {"version"})
public class DmEDN {

	// Named with a leading underscore because default is a Java keyword; the XML name comes from
	// the annotation, so the element is still called default.
	@Element(name = "default", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private Default _default;

	// Required, so a document without devices fails to read.
	@Element(name = "devices", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmDevices devices;

	@Attribute(name = "version", required = true)
	private String version;

	public Default getDefault() {
		return this._default;
	}

	public DmDevices getDevices() {
		return this.devices;
	}

	public String getVersion() {
		return this.version;
	}

	public void setDefault(Default newVal) {
		this._default = newVal;
	}

	public void setDevices(DmDevices newVal) {
		this.devices = newVal;
	}

	public void setVersion(String newVal) {
		this.version = newVal;
	}

	@Root(name = "default")
	@Namespace(reference = "http://www.vendor.example/")
	@Order(elements = {"keys"}, attributes = {})
	public static class Default {

		@ElementList(entry = "keys", inline = true, required = false, name = "keys")
		@Namespace(reference = "http://www.vendor.example/")
		private List<DmKey> keys;

		// Creates the list on first access when it is null, so keys appended here are written.
		public List<DmKey> getKeys() {
			if (this.keys == null) {
				this.keys = new java.util.ArrayList<>();
			}
			return this.keys;
		}

		public void setKeys(List<DmKey> newVal) {
			this.keys = newVal;
		}

	}// end Default

}

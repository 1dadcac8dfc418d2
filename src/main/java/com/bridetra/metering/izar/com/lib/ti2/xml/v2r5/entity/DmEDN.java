/*
 * Maps a DmEDN element. It holds a required devices element of type DmDevices, an optional default
 * element and an optional version attribute. The nested Default class carries an inline list of
 * DmKey keys. On write, devices comes before default.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmEDN")
@Order(attributes = { "version", }, elements = { "devices", "default" })
@Namespace(reference = "http://www.vendor.example/")
public class DmEDN {

	@Attribute(name = "version", required = false)
	private String version;

	@Element(name = "devices", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmDevices devices;

	@Element(name = "default", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private Default _default;

	// Returns null when no default element was read or set; unlike the key list inside it, this
	// field is not created lazily.
	public Default getDefault() {
		return _default;
	}

	public DmDevices getDevices() {
		return devices;
	}

	public String getVersion() {
		return version;
	}

	public void setDefault(Default value) {
		this._default = value;
	}

	public void setDevices(DmDevices value) {
		this.devices = value;
	}

	public void setVersion(String value) {
		this.version = value;
	}

	@Root(name = "default")
	@Order(attributes = {}, elements = { "keys" })
	@Namespace(reference = "http://www.vendor.example/")
	public static class Default {

		@ElementList(entry = "keys", inline = true, name = "keys", required = false)
		@Namespace(reference = "http://www.vendor.example/")
		private List<DmKey> keys;

		public List<DmKey> getKeys() {
			if (keys == null) {
				keys = new ArrayList<>();
			}
			return this.keys;
		}

		public void setKeys(List<DmKey> value) {
			this.keys = value;
		}

	}

}

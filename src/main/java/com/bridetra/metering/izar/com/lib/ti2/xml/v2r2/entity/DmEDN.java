package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Encrypted device number in devices element
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmEDN")
@Order(attributes = "version", elements = { "devices", "default" })
public class DmEDN {

	//
	// Owned entities
	//
	
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Root(name = "default")
	@Order(attributes = {}, elements = { "keys" })
	public static class Default {
		
		// Optional inline list; each key is written as a keys element directly inside default.
		@Namespace(reference = "http://www.bridetra-metering.com/")
		@ElementList(name = "keys", inline = true, entry= "keys", required = false)
		private List<DmKey> keys;
		
		/**
		 * @return the keys
		 */
		public List<DmKey> getKeys() {
			if (keys == null) {
				keys = new ArrayList<>();
			}
			return keys;
		}
		
		/**
		 * @param newkeys the keys to set
		 */
		public void setKeys(List<DmKey> newkeys) {
			this.keys = newkeys;
		}
		
	}
	
	//
	// Owning entity
	//
	
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "devices", required = true)
	private DmDevices devices;
	
	// Named _default because default is a Java keyword; the XML element name stays default.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "default", required = false)
	private Default _default;
	
	// Required, like devices: reading a DmEDN without a version attribute fails.
	@Attribute(name = "version", required = true)
	private String version;
	
	/**
	 * @return the devices
	 */
	public DmDevices getDevices() {
		return devices;
	}
	
	/**
	 * @return the default
	 */
	public Default getDefault() {
		// Returns null when no default element was read or set; it is not created on demand.
		return _default;
	}
	
	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}
	
	/**
	 * @param devices the devices to set
	 */
	public void setDevices(DmDevices devices) {
		this.devices = devices;
	}
	
	/**
	 * @param _default the _default to set
	 */
	public void setDefault(Default _default) {
		this._default = _default;
	}
	
	public void setVersion(String newversion) {
		this.version = newversion;
	}
	
}

package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * A list of devices with optional default keys.
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = "version", elements = { "devices", "default" })
@Root(name = "DmEDN")
public class DmEDN {

	// Required, so reading fails without version. It is kept as text and not checked against
	// anything here.
	@Attribute(name = "version", required = true)
	private String version;
	
	// Required, so the devices element must be present even when it holds no entries.
	@Element(name = "devices", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmDevices devices;

	// Named _default because default is a Java keyword; the XML name comes from the annotation. It
	// is optional, so getDefault() may return null.
	@Element(name = "default", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmEDN.Default _default;

	/**
	 * Gets the value of the default property.
	 * 
	 * @return possible object is {@link DmEDN.Default }
	 * 
	 */
	public DmEDN.Default getDefault() {
		return _default;
	}

	/**
	 * Gets the value of the devices property.
	 * 
	 * @return possible object is {@link DmDevices }
	 * 
	 */
	public DmDevices getDevices() {
		return devices;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the default property.
	 * 
	 * @param value
	 *            allowed object is {@link DmEDN.Default }
	 * 
	 */
	public void setDefault(DmEDN.Default value) {
		this._default = value;
	}

	/**
	 * Sets the value of the devices property.
	 * 
	 * @param value
	 *            allowed object is {@link DmDevices }
	 * 
	 */
	public void setDevices(DmDevices value) {
		this.devices = value;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

	/**
	 * <p>Java class for anonymous complex type.
	 * 
	 * <pre>
	 *    &lt;complexType&gt;
	 *      &lt;sequence minOccurs="0" maxOccurs="unbounded"&gt;
	 *        &lt;element name="keys" type="DmKey" /&gt;
	 *      &lt;/sequence&gt;
	 *    &lt;/complexType&gt;
	 * </pre>
	 * 
	 */
	@Namespace(reference = "http://www.vendor.example/")
	@Order(attributes = {}, elements = { "keys" })
	@Root(name = "default")
	public static class Default {

		// Zero or more default keys, written inline directly under the default element.
		@ElementList(entry = "keys", inline = true, name = "keys", required = false)
		@Namespace(reference = "http://www.vendor.example/")
		private List<DmKey> keys;

		/**
		 * Gets the value of the keys property.
		 * 
		 * <p>This accessor method returns a reference to the live list, not a
		 * snapshot. The list is created on first access.
		 * 
		 * <p>For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 *    getKeys().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list {@link DmKey }
		 * 
		 * 
		 */
		public List<DmKey> getKeys() {
			// Lazily created, so getKeys() never returns null, even when the default element has
			// no keys.
			if (keys == null) {
				keys = new ArrayList<DmKey>();
			}
			return this.keys;
		}

		/**
		 * Sets the value of the keys property.
		 * 
		 * @param keys
		 *            allowed object is a list of {@link DmKey }
		 * 
		 */
		public void setKeys(List<DmKey> keys) {
			this.keys = keys;
		}
	}
}

package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Java class for DmEDN complex type.
 */
@Root(name = "DmEDN")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "devices", "default" }, attributes = { "version" })
public class DmEDN {

	// Required attribute: reading fails when it is missing, and writing fails while it is null.
	@Attribute(name = "version", required = true)
	private String version;
	// The field is named _default because default is a Java keyword; the XML name stays "default".
	// @Order writes it after devices even though it is declared first.
	@Element(name = "default", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Default _default;
	// Required element: a document without devices fails to read.
	@Element(name = "devices", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDevices devices;

	/**
	 * Gets the value of the default property.
	 * 
	 * 
	 * @return Possible object is {@link Default }
	 */
	public Default getDefault() {
		return this._default;
	}

	/**
	 * Gets the value of the devices property.
	 * 
	 * 
	 * @return Possible object is {@link DmDevices }
	 */
	public DmDevices getDevices() {
		return this.devices;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getVersion() {
		return this.version;
	}

	/**
	 * Sets the value of the default property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link Default }
	 */
	public void setDefault(Default value) {
		this._default = value;
	}

	/**
	 * Sets the value of the devices property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link DmDevices }
	 */
	public void setDevices(DmDevices value) {
		this.devices = value;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setVersion(String value) {
		this.version = value;
	}

	// Nested type bound to the "default" element. Its only content is the inline keys list.
	@Root(name = "default")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = { "keys" }, attributes = {})
	public static class Default {

		@ElementList(entry = "keys", required = false, inline = true, name = "keys")
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private List<DmKey> keys;

		/**
		 * Gets the value of the keys property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside this object.
		 * </p>
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getKeys().add(newItem);
		 * </pre>
		 * </p>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link DmKey }
		 * </p>
		 * 
		 * 
		 * @return The value of the keys property.
		 */
		public List<DmKey> getKeys() {
			// Created lazily like the outer lists, so getKeys never returns null, even after
			// setKeys(null).
			if (keys == null) {
				keys = new ArrayList<DmKey>();
			}
			return this.keys;
		}

		/**
		 * Sets the value of the keys property.
		 */
		public void setKeys(List<DmKey> value) {
			this.keys = value;
		}
	}

}

package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Java class for DmELP complex type.
 */
@Root(name = "DmELP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "eventLists" }, attributes = { "version" })
public class DmELP {

	// Required attribute: reading fails without it, and writing fails while it is null.
	@Attribute(name = "version", required = true)
	private String version;
	// Marked required, yet getEventLists still creates an empty list on demand. An empty result
	// therefore does not show whether entries were read from a document.
	@ElementList(entry = "eventLists", required = true, inline = true, name = "eventLists")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmEventList> eventLists;

	/**
	 * Gets the value of the eventLists property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside this object.
	 * </p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEventLists().add(newItem);
	 * </pre>
	 * </p>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DmEventList }
	 * </p>
	 * 
	 * 
	 * @return The value of the eventLists property.
	 */
	public List<DmEventList> getEventLists() {
		// The list returned is the one held, so items added through it are written on
		// serialization.
		if (eventLists == null) {
			eventLists = new ArrayList<DmEventList>();
		}
		return this.eventLists;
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
	 * Sets the value of the eventLists property.
	 */
	public void setEventLists(List<DmEventList> eventLists) {
		this.eventLists = eventLists;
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
}

package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Event Log Data consists of Event Lists.<p>
 *
 *
 * <p>Java class for DmELP.
 * <pre>
 *   &lt;complexType name="DmELP"&gt;
 *     &lt;sequence&gt;
 *       &lt;element name="eventLists" type="DmEventList" maxOccurs="unbounded" minOccurs="1" /&gt;
 *     &lt;/sequence&gt;
 *     &lt;attribute name="version" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *   &lt;/complexType&gt;
 * </pre>
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = "version", elements = { "eventLists" })
@Root(name = "DmELP")
public class DmELP {

	// Inline and required: eventLists entries sit directly under DmELP, and a document with none
	// fails to read, matching minOccurs="1".
	@ElementList(entry = "eventLists", inline = true, name = "eventLists", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmEventList> eventLists;
	
	// Required, so reading fails without version. The value is stored as given and not checked
	// here.
	@Attribute(name = "version", required = true)
	private String version;

	/**
	 * Gets the value of the eventLists property.
	 *
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. The list is created on first access.
	 *
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getEventLists().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link DmEventList }
	 *
	 *
	 */
	public List<DmEventList> getEventLists() {
	    // Created on first access, so this never returns null.
	    if (eventLists == null) {
	        eventLists = new ArrayList<DmEventList>();
	    }
	    return this.eventLists;
	}

	/**
	 * Gets the value of the version property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getVersion() {
	    return version;
	}

	/**
	 * Sets the value of the eventLists property.
	 *
	 * @param eventLists
	 *     allowed object is
	 *     a list of {@link DmEventList }
	 *
	 */
	public void setEventLists(List<DmEventList> eventLists) {
	    // Stores the caller's list by reference, not a copy.
	    this.eventLists = eventLists;
	}

	/**
	 * Sets the value of the version property.
	 *
	 * @param version
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setVersion(String version) {
	    this.version = version;
	}
}

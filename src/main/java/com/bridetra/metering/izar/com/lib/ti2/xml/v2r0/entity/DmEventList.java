package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Java class for DmEventList complex type.
 */
@Root(name = "DmEventList")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "events" }, attributes = { "count", "to", "from" })
public class DmEventList {

	// Required inline list of "events" entries. @Order writes the attributes as count, to, from,
	// which is the reverse of their declaration order.
	@ElementList(entry = "events", required = true, inline = true, name = "events")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmEvent> events;
	// from and to are optional, unparsed strings. Nothing here ties them to the evTime values of
	// the contained events.
	@Attribute(name = "from", required = false)
	private String from;
	@Attribute(name = "to", required = false)
	private String to;
	// count is optional and stored as given. Nothing in this class keeps it equal to the size of
	// events.
	@Attribute(name = "count", required = false)
	private Long count;

	/**
	 * Gets the value of the count property.
	 * 
	 * 
	 * @return Possible object is {@link Long }
	 */
	public Long getCount() {
		return this.count;
	}

	/**
	 * Gets the value of the events property.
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
	 * getEvents().add(newItem);
	 * </pre>
	 * </p>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DmEvent }
	 * </p>
	 * 
	 * 
	 * @return The value of the events property.
	 */
	public List<DmEvent> getEvents() {
		// Created on first access, so callers never get null.
		if (events == null) {
			events = new ArrayList<DmEvent>();
		}
		return this.events;
	}

	/**
	 * Gets the value of the from property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getFrom() {
		return this.from;
	}

	/**
	 * Gets the value of the to property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getTo() {
		return this.to;
	}

	/**
	 * Sets the value of the count property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 */
	public void setCount(Long value) {
		this.count = value;
	}

	/**
	 * Sets the value of the events property.
	 */
	public void setEvents(List<DmEvent> events) {
		this.events = events;
	}

	/**
	 * Sets the value of the from property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setFrom(String value) {
		this.from = value;
	}

	/**
	 * Sets the value of the to property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setTo(String value) {
		this.to = value;
	}
}

package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Event list parameter
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmELP")
@Order(attributes = { "version" }, elements = { "eventLists" })
public class DmELP {

	// Required, so reading a DmELP without any eventLists element fails. Each entry is written
	// inline as an eventLists element.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(name = "eventLists", inline = true, entry= "eventLists", required = true)
	private List<DmEventList> eventLists;

	@Attribute(name = "version", required = true)
	private String version;

	/**
	 * Mandatory: List of events for the same device
	 */
	public List<DmEventList> getEventLists() {
		// Created on demand and stored, so it never returns null and additions go to the field.
		if (eventLists == null) {
			eventLists = new ArrayList<>();
		}
		return eventLists;
	}

	/**
	 * Version of this element
	 */
	public String getVersion() {
		return version;
	}
	/**
	 * @param newlist the eventLists to set
	 */
	public void setEventLists(List<DmEventList> newlist) {
		this.eventLists = newlist;
	}
	/**
	 * @param newversion the version to set
	 */
	public void setVersion(String newversion) {
		this.version = newversion;
	}


}

/*
 * Maps the event list part for Simple XML: a required version attribute and a required inline
 * sequence of eventLists elements, each one a DmEventList.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmELP, Event List Part.
 */
@Root(name = "DmELP")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"eventLists"}, attributes = {"version"})
public class DmELP {

	// Required, so reading fails when no eventLists element is present.
	@ElementList(entry = "eventLists", inline = true, required = true, name = "eventLists")
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmEventList> eventLists;

	@Attribute(name = "version", required = true)
	private String version;

	// Stores an empty list when the field is null, so entries added through the returned list are
	// the ones serialized.
	public List<DmEventList> getEventLists() {
		if (this.eventLists == null) {
			this.eventLists = new java.util.ArrayList<>();
		}
		return this.eventLists;
	}

	public String getVersion() {
		return this.version;
	}

	public void setEventLists(List<DmEventList> newVal) {
		this.eventLists = newVal;
	}

	public void setVersion(String newVal) {
		this.version = newVal;
	}

}

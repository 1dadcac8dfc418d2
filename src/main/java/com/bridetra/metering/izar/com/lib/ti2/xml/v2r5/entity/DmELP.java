/*
 * Maps a DmELP element with an optional version attribute and a required inline list of
 * DmEventList entries, each written as a sibling eventLists element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmELP")
@Order(attributes = { "version", }, elements = { "eventLists" })
@Namespace(reference = "http://www.vendor.example/")
public class DmELP {

	@Attribute(name = "version", required = false)
	private String version;

	@ElementList(entry = "eventLists", inline = true, name = "eventLists", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmEventList> eventLists;

	// Creates and stores an empty list on first call; the returned list is the field itself, so
	// any event lists added to it are the ones written.
	public List<DmEventList> getEventLists() {
		if (eventLists == null) {
			eventLists = new ArrayList<>();
		}
		return this.eventLists;
	}

	public String getVersion() {
		return version;
	}

	public void setEventLists(List<DmEventList> value) {
		this.eventLists = value;
	}

	public void setVersion(String value) {
		this.version = value;
	}

}

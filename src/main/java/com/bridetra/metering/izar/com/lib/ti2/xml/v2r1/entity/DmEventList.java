/*
 * Maps a batch of events for Simple XML: a required inline list of events elements plus optional
 * count, from and to attributes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmEventList")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"events"}, attributes = {"count","to","from"})
public class DmEventList {

	// The framework needs this constructor to instantiate the class before filling its fields.
	public DmEventList() {
	}

	@ElementList(entry = "events", inline = true, required = true, name = "events")
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmEvent> events;

	// Stored as given, since nothing here compares count with the number of events.
	@Attribute(name = "count", required = false)
	private Long count;

	@Attribute(name = "from", required = false)
	private String from;

	@Attribute(name = "to", required = false)
	private String to;

	public Long getCount() {
		return this.count;
	}

	// Creates and stores an empty list when the field is null, so callers can append events and
	// the same list is serialized.
	public List<DmEvent> getEvents() {
		if (this.events == null) {
			this.events = new java.util.ArrayList<>();
		}
		return this.events;
	}

	public String getFrom() {
		return this.from;
	}

	public String getTo() {
		return this.to;
	}

	public void setCount(Long newVal) {
		this.count = newVal;
	}

	public void setEvents(List<DmEvent> newVal) {
		this.events = newVal;
	}

	public void setFrom(String newVal) {
		this.from = newVal;
	}

	public void setTo(String newVal) {
		this.to = newVal;
	}

}

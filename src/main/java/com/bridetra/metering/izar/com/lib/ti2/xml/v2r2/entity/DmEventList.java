package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Parameters of event handling
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmEventList")
@Order(attributes = { 
		"count", 
		"to", 
		"from" }, elements = { "event" })
public class DmEventList {

	// Required inline list: each DmEvent is written as its own event element directly inside
	// DmEventList, with no wrapper.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(name = "event", inline = true, entry= "event", required = true)
	private List<DmEvent> event;

	@Attribute(name = "count", required = false)
	private Long count;

	// from and to are plain strings; nothing here parses them or checks that from precedes to.
	@Attribute(name = "to", required = false)
	private String to;

	@Attribute(name = "from", required = false)
	private String from;

	/**
	 * Mandatory: Single event
	 */
	public List<DmEvent> getEvent() {
		// Created on demand, so never null; the returned list is the stored one.
		if (event == null) {
			event = new ArrayList<>();
		}
		return event;
	}

	/**
	 * Optional: Online device event counter
	 */
	public Long getCount() {
		return count;
	}
	
	/**
	 * Optional: End of event list data
	 */
	public String getTo() {
		return to;
	}
	
	/**
	 * Optional: begin of event list data
	 */
	public String getFrom() {
		return from;
	}

	/**
	 * @param eventList the event list to set
	 */
	public void setEvent(List<DmEvent> eventList) {
		this.event = eventList;
	}
	
	/**
	 * @param count the count to set
	 */
	public void setCount(Long count) {
		this.count = count;
	}
	
	/**
	 * @param to the to to set
	 */
	public void setTo(String to) {
		this.to = to;
	}
	
	/**
	 * @param from the from to set
	 */
	public void setFrom(String from) {
		this.from = from;
	}

}

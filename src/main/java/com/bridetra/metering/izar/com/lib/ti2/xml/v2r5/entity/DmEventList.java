package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * count, to and from are optional attributes; count is stored as given and nothing here ties it to
 * the number of events.
 */
@Root(name = "DmEventList")
@Order(attributes = { "count", "to", "from" }, elements = { "event" })
@Namespace(reference = "http://www.vendor.example/")
public class DmEventList {

	@Attribute(name = "count", required = false)
	private Integer count;

	@Attribute(name = "to", required = false)
	private String to;

	@Attribute(name = "from", required = false)
	private String from;

	// Required inline list: event elements sit directly under the list, with no wrapper.
	@ElementList(entry = "event", inline = true, name = "event", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmEvent> event;

	public Integer getCount() {
		return count;
	}

	public List<DmEvent> getEvent() {
		if (event == null) {
			event = new ArrayList<>();
		}
		return this.event;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public void setCount(Integer value) {
		this.count = value;
	}

	public void setEvent(List<DmEvent> value) {
		this.event = value;
	}

	public void setFrom(String value) {
		this.from = value;
	}

	public void setTo(String value) {
		this.to = value;
	}

}

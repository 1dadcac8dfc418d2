/*
 * Reply to a log request, pairing the outcome status with a list of events. The XML puts status
 * first, as set by @Order, not by the order of the fields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"status", "eventList"}, attributes={})
@Root(name="DmResultGetLog")
public class DmResultGetLog {

    // Required: the eventList element must be present for the reply to be read, even when it holds
    // no events. Writing fails if this field is null.
    @Element(name="eventList", required=true)
	@Namespace(reference="http://www.vendor.example/")
    private DmEventList eventList;

    
    // Required in both directions.
    @Element(name="status", required=true)
    @Namespace(reference="http://www.vendor.example/")
    private DmResultStatus status;


	public DmEventList getEventList() {
		return eventList;
	}


	public DmResultStatus getStatus() {
		return status;
	}


	public void setEventList(DmEventList eventList) {
		this.eventList = eventList;
	}


	public void setStatus(DmResultStatus status) {
		this.status = status;
	}
    
}

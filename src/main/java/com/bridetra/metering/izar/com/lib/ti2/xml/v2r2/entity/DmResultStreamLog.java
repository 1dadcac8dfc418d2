/*
 * Reply to a log-streaming request, with the same shape as the log-read reply: an outcome status
 * followed by an event list. Status comes first in the XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"status", "eventList"}, attributes={})
@Root(name="DmResultStreamLog")
public class DmResultStreamLog {

    // Required: the eventList element must be present to read the reply, even when it is empty.
    // Writing fails if this field is null.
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

/*
 * Reply to a system-time read, pairing the outcome status with the time. Status comes first in the
 * XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"status", "time"}, attributes={})
@Root(name="DmResultGetSystemTime")
public class DmResultGetSystemTime {
	
	// Required: a missing status element makes reading fail.
	@Element(name="status", required=true)
    @Namespace(reference="http://www.vendor.example/")
	private DmResultStatus status;

	// Kept as raw text. Nothing here parses or checks its format, so callers must parse it
	// themselves. It is required, so a null value cannot be written.
	@Element(name="time", required=true)
    @Namespace(reference="http://www.vendor.example/")
	private String time;
	

	public DmResultStatus getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	public void setStatus(DmResultStatus status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}
	

}

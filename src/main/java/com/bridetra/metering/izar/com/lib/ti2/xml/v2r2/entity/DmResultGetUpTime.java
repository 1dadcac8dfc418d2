/*
 * Reply to an up-time read, pairing the outcome status with a numeric time. Status comes first in
 * the XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"status", "time"}, attributes={})
@Root(name="DmResultGetUpTime")
public class DmResultGetUpTime {
	
	// Required on reading and writing.
	@Element(name="status", required=true)
    @Namespace(reference="http://www.vendor.example/")
	private DmResultStatus status;

	// The element text is converted to a Long, so a non-numeric value makes reading fail. No unit
	// is stated in this class. It is required, so a null value cannot be written.
	@Element(name="time", required=true)
    @Namespace(reference="http://www.vendor.example/")
	private Long time;
	

	public DmResultStatus getStatus() {
		return status;
	}

	public Long getTime() {
		return time;
	}

	public void setStatus(DmResultStatus status) {
		this.status = status;
	}

	public void setTime(Long time) {
		this.time = time;
	}
	

}

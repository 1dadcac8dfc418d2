/*
 * Maps a device lifetime setting as a required time value and a required active flag, written with
 * time first even though active is declared first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "time", "active" })
@Root(name = "DmConfigDeviceLifetime")
public class DmConfigDeviceLifetime {

	@Element(name = "active", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean active;

	// Boxed Long, so it stays null on an object built in code until setTime is called, even though
	// the XML requires it.
	@Element(name = "time", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Long time;

	public Boolean getActive() {
		return active;
	}

	public Long getTime() {
		return time;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setTime(Long time) {
		this.time = time;
	}

}

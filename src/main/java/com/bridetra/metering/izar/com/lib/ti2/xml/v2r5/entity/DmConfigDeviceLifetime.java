package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Both elements are required, so input missing either time or active fails to read. They are
 * written in the order time, then active.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "time", "active" })
@Root(name = "DmConfigDeviceLifetime")
public class DmConfigDeviceLifetime {

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "active", required = true)
	private Boolean active;

	// Boxed Long, so it stays null on an instance built in code until setTime is called.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "time", required = true)
	private Long time;

	/**
	 * Returns the active
	 *
	 * @return the active
	 */
	public Boolean getActive() {
		return active;
	}

	/**
	 * Returns the time
	 *
	 * @return the time
	 */
	public Long getTime() {
		return time;
	}

	/**
	 * Sets the active
	 * 
	 * @param active the active to set
	 */
	public void setActive(Boolean active) {
		this.active = active;
	}

	/**
	 * Sets the time
	 * 
	 * @param time the time to set
	 */
	public void setTime(Long time) {
		this.time = time;
	}
}

/*
 * Describes one jail setting for a firewall service as a DmFirewallJail XML element: which service
 * it covers, a retry limit, two time values and an on/off flag. Simple XML fills the fields when
 * reading and the setters prepare them for writing, with output order fixed by @Order as service,
 * maxRetry, findTime, banTime, active.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "service", "maxRetry", "findTime",
		"banTime", "active" })
@Root(name = "DmFirewallJail")
public class DmFirewallJail {

	// All five members are required, so none may be missing on input or null when the object is
	// serialized.
	@Element(name = "active", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean active;
	// The two time values and the retry count are plain Integers with no unit conversion or range
	// check here; whatever number is set, including zero or a negative, is written as is.
	@Element(name = "banTime", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer banTime;
	@Element(name = "findTime", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer findTime;
	@Element(name = "maxRetry", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer maxRetry;
	@Element(name = "service", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFirewallJailService service;

	public Boolean getActive() {
		return active;
	}

	public Integer getBanTime() {
		return banTime;
	}

	public Integer getFindTime() {
		return findTime;
	}

	public Integer getMaxRetry() {
		return maxRetry;
	}

	public DmFirewallJailService getService() {
		return service;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setBanTime(Integer banTime) {
		this.banTime = banTime;
	}

	public void setFindTime(Integer findTime) {
		this.findTime = findTime;
	}

	public void setMaxRetry(Integer maxRetry) {
		this.maxRetry = maxRetry;
	}

	public void setService(DmFirewallJailService service) {
		this.service = service;
	}
}

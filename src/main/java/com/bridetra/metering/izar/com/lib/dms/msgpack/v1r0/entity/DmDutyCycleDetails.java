/*
 * Maps one duty-cycle reading to and from an XML element through the Simple framework, as four
 * required child elements. Each value sits in a boxed field with a plain getter and setter, so it
 * stays null until it is set or read. Nothing here checks the values or relates them to each
 * other.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDutyCycleDetails")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "percent", "maximumNs", "currentNs", "remainingNs" }, attributes = {})
public class DmDutyCycleDetails {

	@Element(name = "currentNs", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Long currentNs;

	@Element(name = "maximumNs", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Long maximumNs;

	@Element(name = "percent", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer percent;

	@Element(name = "remainingNs", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Long remainingNs;

	public Long getCurrentNs() {
		return currentNs;
	}

	public Long getMaximumNs() {
		return maximumNs;
	}

	public Integer getPercent() {
		return percent;
	}

	public Long getRemainingNs() {
		return remainingNs;
	}

	public void setCurrentNs(Long value) {
		this.currentNs = value;
	}

	public void setMaximumNs(Long value) {
		this.maximumNs = value;
	}

	public void setPercent(Integer value) {
		this.percent = value;
	}

	public void setRemainingNs(Long value) {
		this.remainingNs = value;
	}

}

/*
 * Maps a DmDutyCycle element with a required name attribute and four required child elements,
 * written in the order percent, maximumNs, currentNs, remainingNs. Reading a document that lacks
 * any of them fails. The getters return whatever was read or set, without deriving one value from
 * another.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDutyCycle")
@Order(attributes = { "name" }, elements = { "percent", "maximumNs", "currentNs", "remainingNs", })
@Namespace(reference = "http://www.vendor.example/")
public class DmDutyCycle {

	@Attribute(name = "name", required = true)
	private String name;

	// This is an Integer, while the three Ns values below are Long, so those can hold counts
	// beyond the int limit of about 2.1 billion.
	@Element(name = "percent", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer percent;

	@Element(name = "maximumNs", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Long maximumNs;	

	@Element(name = "currentNs", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Long currentNs;	

	@Element(name = "remainingNs", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Long remainingNs;

	public Long getCurrentNs() {
		return currentNs;
	}

	public Long getMaximumNs() {
		return maximumNs;
	}

	public String getName() {
		return name;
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

	public void setName(String value) {
		this.name = value;
	}

	public void setPercent(Integer value) {
		this.percent = value;
	}

	public void setRemainingNs(Long value) {
		this.remainingNs = value;
	}

}

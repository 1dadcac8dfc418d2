package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Event data
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmEvent")
@Order(attributes = { 
		"evID",
		"evLevel",
		"evSource",
		"evTime",
		"evDomain",
		"evText"
}, elements = { })
public class DmEvent {

	// Only evID and evTime are required. The other attributes stay null when absent, so callers
	// must null-check these wrappers before unboxing.
	@Attribute(name = "evID", required = true)
	private Integer evID;

	// Byte limits level and source to -128..127; larger values in XML fail to parse.
	@Attribute(name = "evLevel", required = false)
	private Byte evLevel;

	@Attribute(name = "evSource", required = false)
	private Byte evSource;

	// Kept as a raw string; no time format is parsed or checked here.
	@Attribute(name = "evTime", required = true)
	private String evTime;

	@Attribute(name = "evDomain", required = false)
	private Integer evDomain;

	@Attribute(name = "evText", required = false)
	private String evText;

	/**
	 * Mandatory: Event identifier
	 */
	public Integer getEvID() {
		return evID;
	}

	/**
	 * Optional: Event level
	 */
	public Byte getEvLevel() {
		return evLevel;
	}

	/**
	 * Optional: Event source
	 */
	public Byte getEvSource() {
		return evSource;
	}

	/**
	 * Mandatory: Time stamp of event occurrence
	 */
	public String getEvTime() {
		return evTime;
	}

	/**
	 * Optional: Vendor specific event domain
	 */
	public Integer getEvDomain() {
		return evDomain;
	}

	/**
	 * Optional: Vendor specific event description
	 */
	public String getEvText() {
		return evText;
	}

	/**
	 * @param evID the evID to set
	 */
	public void setEvID(Integer evID) {
		this.evID = evID;
	}

	/**
	 * @param evLevel the evLevel to set
	 */
	public void setEvLevel(Byte evLevel) {
		this.evLevel = evLevel;
	}

	/**
	 * @param evSource the evSource to set
	 */
	public void setEvSource(Byte evSource) {
		this.evSource = evSource;
	}

	/**
	 * @param evTime the evTime to set
	 */
	public void setEvTime(String evTime) {
		this.evTime = evTime;
	}

	/**
	 * @param evDomain the evDomain to set
	 */
	public void setEvDomain(Integer evDomain) {
		this.evDomain = evDomain;
	}

	/**
	 * @param evText the evText to set
	 */
	public void setEvText(String evText) {
		this.evText = evText;
	}

}

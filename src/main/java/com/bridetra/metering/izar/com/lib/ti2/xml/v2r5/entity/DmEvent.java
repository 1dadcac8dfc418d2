/*
 * Maps a DmEvent element that keeps all its data in attributes and has no child elements. Only
 * evID and evTime are required, so a read without them fails; the other four may be absent and
 * then stay null. Attributes are written in the order evID, evLevel, evSource, evTime, evDomain,
 * evText.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmEvent")
@Order(attributes = { "evID", "evLevel", "evSource", "evTime", "evDomain", "evText" }, elements = {})
@Namespace(reference = "http://www.vendor.example/")
public class DmEvent {

	@Attribute(name = "evID", required = true)
	private Integer evID;

	// An Integer wrapper rather than an int, so an absent attribute reads as null, not 0.
	@Attribute(name = "evLevel", required = false)
	private Integer evLevel;

	@Attribute(name = "evSource", required = false)
	private Integer evSource;

	// Kept as text; nothing here parses or validates the time.
	@Attribute(name = "evTime", required = true)
	private String evTime;

	@Attribute(name = "evDomain", required = false)
	private Integer evDomain;

	@Attribute(name = "evText", required = false)
	private String evText;

	public Integer getEvDomain() {
		return evDomain;
	}

	public Integer getEvID() {
		return evID;
	}

	public Integer getEvLevel() {
		return evLevel;
	}

	public Integer getEvSource() {
		return evSource;
	}

	public String getEvText() {
		return evText;
	}

	public String getEvTime() {
		return evTime;
	}

	public void setEvDomain(Integer value) {
		this.evDomain = value;
	}

	public void setEvID(Integer value) {
		this.evID = value;
	}

	public void setEvLevel(Integer value) {
		this.evLevel = value;
	}

	public void setEvSource(Integer value) {
		this.evSource = value;
	}

	public void setEvText(String value) {
		this.evText = value;
	}

	public void setEvTime(String value) {
		this.evTime = value;
	}

}

/*
 * Maps one event as an element with attributes only and no content. evID and evTime are required
 * and the other four are optional; all six stay strings and are not parsed.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Attributes are written in the order given here, so evID comes first even though evDomain is
 * declared first.
 */
@Root(name = "DmEvent")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {}, attributes = {"evID","evLevel","evSource","evTime","evDomain","evText"})
public class DmEvent {

	// Optional attributes left null are omitted when writing.
	@Attribute(name = "evDomain", required = false)
	private String evDomain;

	// Required, so reading an event without evID fails, and so does writing one whose evID is
	// null.
	@Attribute(name = "evID", required = true)
	private String evID;

	@Attribute(name = "evLevel", required = false)
	private String evLevel;

	@Attribute(name = "evSource", required = false)
	private String evSource;

	@Attribute(name = "evText", required = false)
	private String evText;

	@Attribute(name = "evTime", required = true)
	private String evTime;

	public String getEvDomain() {
		return this.evDomain;
	}

	public String getEvID() {
		return this.evID;
	}

	public String getEvLevel() {
		return this.evLevel;
	}

	public String getEvSource() {
		return this.evSource;
	}

	public String getEvText() {
		return this.evText;
	}

	public String getEvTime() {
		return this.evTime;
	}

	public void setEvDomain(String newVal) {
		this.evDomain = newVal;
	}

	public void setEvID(String newVal) {
		this.evID = newVal;
	}

	public void setEvLevel(String newVal) {
		this.evLevel = newVal;
	}

	public void setEvSource(String newVal) {
		this.evSource = newVal;
	}

	public void setEvText(String newVal) {
		this.evText = newVal;
	}

	public void setEvTime(String newVal) {
		this.evTime = newVal;
	}

}

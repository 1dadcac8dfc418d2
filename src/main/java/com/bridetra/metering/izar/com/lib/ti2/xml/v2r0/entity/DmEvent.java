package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Java class for DmEvent complex type.
 */
@Root(name = "DmEvent")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {}, attributes = { "evID", "evLevel", "evSource", "evTime", "evDomain", "evText" })
public class DmEvent {

	// evID and evTime are the only required attributes. The other four may be null, and a null
	// optional attribute is left out when written.
	@Attribute(name = "evID", required = true)
	private String evID;
	// evLevel is a free string rather than an enum, so any value in a document is accepted as
	// read.
	@Attribute(name = "evLevel", required = false)
	private String evLevel;
	@Attribute(name = "evSource", required = false)
	private String evSource;
	// evTime is kept as text. Nothing in this class parses it or checks its format, so comparing
	// events by time needs parsing outside this type.
	@Attribute(name = "evTime", required = true)
	private String evTime;
	@Attribute(name = "evDomain", required = false)
	private String evDomain;
	@Attribute(name = "evText", required = false)
	private String evText;

	/**
	 * Gets the value of the evDomain property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getEvDomain() {
		return this.evDomain;
	}

	/**
	 * Gets the value of the evID property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getEvID() {
		return this.evID;
	}

	/**
	 * Gets the value of the evLevel property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getEvLevel() {
		return this.evLevel;
	}

	/**
	 * Gets the value of the evSource property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getEvSource() {
		return this.evSource;
	}

	/**
	 * Gets the value of the evText property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getEvText() {
		return this.evText;
	}

	/**
	 * Gets the value of the evTime property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getEvTime() {
		return this.evTime;
	}

	/**
	 * Sets the value of the evDomain property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setEvDomain(String value) {
		this.evDomain = value;
	}

	/**
	 * Sets the value of the evID property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setEvID(String value) {
		this.evID = value;
	}

	/**
	 * Sets the value of the evLevel property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setEvLevel(String value) {
		this.evLevel = value;
	}

	/**
	 * Sets the value of the evSource property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setEvSource(String value) {
		this.evSource = value;
	}

	/**
	 * Sets the value of the evText property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setEvText(String value) {
		this.evText = value;
	}

	/**
	 * Sets the value of the evTime property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setEvTime(String value) {
		this.evTime = value;
	}
}

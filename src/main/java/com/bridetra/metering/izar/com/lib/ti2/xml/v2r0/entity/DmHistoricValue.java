package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Java class for DmHistoricValue complex type.
 */
@Root(name = "DmHistoricValue")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {}, attributes = { "value", "ts", "semanticId" })
public class DmHistoricValue {

	// All three attributes are required, so reading fails if one is missing and writing fails if
	// one is null. value is parsed as a Double, and non-numeric text fails the read.
	@Attribute(name = "value", required = true)
	private Double value;
	// ts and semanticId are kept as text. Nothing in this class parses ts or checks semanticId
	// against known ids.
	@Attribute(name = "ts", required = true)
	private String ts;
	@Attribute(name = "semanticId", required = true)
	private String semanticId;

	/**
	 * Gets the value of the semanticId property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getSemanticId() {
		return this.semanticId;
	}

	/**
	 * Gets the value of the ts property.
	 * 
	 * 
	 * @return Possible object is {@link String }
	 */
	public String getTs() {
		return this.ts;
	}

	/**
	 * Gets the value of the value property.
	 * 
	 * 
	 * @return Possible object is {@link Double }
	 */
	public Double getValue() {
		return this.value;
	}

	/**
	 * Sets the value of the semanticId property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setSemanticId(String value) {
		this.semanticId = value;
	}

	/**
	 * Sets the value of the ts property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setTs(String value) {
		this.ts = value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 */
	public void setValue(Double value) {
		this.value = value;
	}
}

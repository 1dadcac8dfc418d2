/*
 * One historic reading carried entirely in attributes of an empty element: a numeric value, a
 * timestamp string and a semantic id, all required when reading.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmHistoricValue complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "value", "ts", "semanticId"}, elements = {})
@Root(name = "DmHistoricValue")
public class DmHistoricValue {

		// Parsed as a Double, so text such as 12.5 reads as 12.5, while non-numeric text fails
		// conversion.
		@Attribute(name = "value", required = true)
	    private Double value;

		// Kept as raw text with no date parsing here, so its format is whatever the document
		// holds.
		@Attribute(name = "ts", required = true)
	    private String ts;

		@Attribute(name = "semanticId", required = true)
	    private String semanticId;

	public String getSemanticId() {
		return semanticId;
	}

	public String getTs() {
		return ts;
	}

	public Double getValue() {
		return value;
	}

	public void setSemanticId(String semanticId) {
		this.semanticId = semanticId;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	public void setValue(Double value) {
		this.value = value;
	}

}

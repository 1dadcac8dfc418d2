/*
 * Carries one historic register reading as the DmHistoricValue XML element. It has three required
 * attributes and no children: the numeric value, its timestamp string and a semantic id string.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmHistoricValue")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order( attributes = {  "value", "ts", "semanticId" }, elements = { })
public class DmHistoricValue {

	/**
	 *  Semantic id of the historic register value
	 *  
	 */
	@Attribute( name  = "semanticId", required = true )
	private String	semanticId;

	/**
	 *  Time of the reading
	 *   
	 */
	@Attribute( name  = "ts", required = true )
	private String	ts;

	/**
	 *  Meter value
	 *  
	 */
	@Attribute( name  = "value", required = true )
	private Double	value;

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

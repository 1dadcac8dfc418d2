/*
 * Maps an XML element with two required attributes, a DmRadioMode and an snr double, through
 * Simple annotations. The class only holds the values and has no logic of its own.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={}, attributes={"mode", "snr"})
@Root(name="DmRxMetaDataR4R5Light")
public class DmRxMetaDataR4R5Light {
	
	// Both attributes are required, so Simple rejects a document that lacks either one. @Order
	// writes mode before snr.
	@Attribute(name="mode", required=true)
	private DmRadioMode mode;
	@Attribute(name="snr", required=true)
	private Double snr;
	public DmRadioMode getMode() {
		return mode;
	}

	public Double getSnr() {
		return snr;
	}

	public void setMode(DmRadioMode mode) {
		this.mode = mode;
	}

	public void setSnr(Double snr) {
		this.snr = snr;
	}

	
}

/*
 * Maps an element with two required attributes, a DmRadioMode and an rssi double, which are
 * written mode first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={}, attributes={"mode", "rssi"})
@Root(name="DmRxMetaDataTC")
public class DmRxMetaDataTC {

	@Attribute(name="mode", required=true)
	private DmRadioMode mode;
	// The value is a boxed Double, so getRssi returns null until a setter or a read fills it.
	@Attribute(name="rssi", required=true)
	private Double rssi;
	public DmRadioMode getMode() {
		return mode;
	}
	public Double getRssi() {
		return rssi;
	}
	public void setMode(DmRadioMode mode) {
		this.mode = mode;
	}
	public void setRssi(Double rssi) {
		this.rssi = rssi;
	}
	
}

/*
 * Records the latest failed readout as the DmFailed XML element. It has two required attributes, a
 * timestamp string and a reason enum, and no child elements; a null in either makes writing fail.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmFailed")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order( attributes = {  "ts", "reason" }, elements = { })
public class DmFailed {

	/**
	 *  Reason why the readout failed
	 *  
	 */
	@Attribute( name  = "reason", required = true )
	private DmFailedReason	reason;

	/**
	 *  Timestamp of the last failed readout
	 *  
	 */
	@Attribute( name  = "ts", required = true )
	private String	ts;

	public DmFailedReason getReason() {
		return reason;
	}

	public String getTs() {
		return ts;
	}

	// The reason is bound by enum constant name, so an XML value outside DmFailedReason makes
	// reading fail.
	public void setReason(DmFailedReason reason) {
		this.reason = reason;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

}

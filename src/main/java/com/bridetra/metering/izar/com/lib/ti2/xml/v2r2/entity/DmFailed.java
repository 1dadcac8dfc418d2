package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Replace event data
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmFailed")
@Order(attributes = {
		"ts",
		"reason"
}, elements = { })
public class DmFailed {

	// Both attributes are required; ts is an unparsed string.
	@Attribute(name = "ts", required = true)
	private String ts;

	// The enum is written by constant name, so when reading, the attribute must match a
	// DmFailedReason name.
	@Attribute(name = "reason", required = true)
	private DmFailedReason reason;

	/**
	 * Mandatory: Time stamp of replace event
	 */
		
	public String getTs() {
		return ts;
	}
	
	/**
	 * Mandatory: Replace event reason
	 */
		
	public DmFailedReason getReason() {
		return reason;
	}
	
	/**
	 * @param newts the ts to set
	 */
	public void setTs(String newts) {
		this.ts = newts;
	}
	/**
	 * @param newreason the reason to set
	 */
	public void setReason(DmFailedReason newreason) {
		this.reason = newreason;
	}
}

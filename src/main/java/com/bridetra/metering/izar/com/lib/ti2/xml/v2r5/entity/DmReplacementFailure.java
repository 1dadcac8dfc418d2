/*
 * Records why a replacement failed as two optional attributes: a reason from
 * DmReplacementFailedReason and free text in furtherDescription.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmReplacementFailure")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "reason", "furtherDescription" }, elements = {})
public class DmReplacementFailure {

	@Attribute(name = "furtherDescription", required = false)
	private String furtherDescription;
	// Parsed from the attribute text by constant name, so a value not among the enum constants
	// fails the read; an absent attribute leaves it null.
	@Attribute(name = "reason", required = false)
	private DmReplacementFailedReason reason;

	public String getFurtherDescription() {
		return this.furtherDescription;
	}

	public DmReplacementFailedReason getReason() {
		return this.reason;
	}

	public void setFurtherDescription(String furtherDescription) {
		this.furtherDescription = furtherDescription;
	}

	public void setReason(DmReplacementFailedReason reason) {
		this.reason = reason;
	}

}

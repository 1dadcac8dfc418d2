/*
 * Records why a replacement failed, using two optional attributes on one element: a reason
 * constant and free text. Either may be missing from the XML, and its getter then returns null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")

@Order(elements={}, attributes={"reason", "furtherDescription"})
@Root(name="DmReplacementFailure")
public class DmReplacementFailure {

	// Written as the constant's name in an attribute, and left out of the XML when null.
	@Attribute(name="reason", required=false)
	private DmReplacementFailedReason reason;
	
	// Free text that may accompany any reason, not only OTHER. Nothing here ties the two
	// attributes together or requires either one.
	@Attribute(name="furtherDescription", required=false)
	private String furtherDescription;

	public String getFurtherDescription() {
		return furtherDescription;
	}

	public DmReplacementFailedReason getReason() {
		return reason;
	}

	public void setFurtherDescription(String furtherDescription) {
		this.furtherDescription = furtherDescription;
	}

	public void setReason(DmReplacementFailedReason reason) {
		this.reason = reason;
	}

}

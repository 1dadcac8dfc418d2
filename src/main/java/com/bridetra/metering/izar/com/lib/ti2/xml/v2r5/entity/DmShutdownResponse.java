/*
 * Maps a reply element with a required transactionId string and an optional Boolean accepted. Both
 * are attributes, and the element has no children.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={}, attributes={"accepted", "transactionId"})
@Root(name="DmShutdownResponse")
public class DmShutdownResponse {

	// The value is boxed and optional: null means the attribute was absent, which callers must
	// tell apart from false.
	@Attribute(name="accepted", required=false)
	private Boolean accepted;
	@Attribute(name="transactionId", required=true)
	private String transactionId;
	public Boolean getAccepted() {
		return accepted;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setAccepted(Boolean accepted) {
		this.accepted = accepted;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	
}

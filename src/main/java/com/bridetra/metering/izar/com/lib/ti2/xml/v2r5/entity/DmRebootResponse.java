/*
 * Holds the answer to a reboot request: the transaction identifier it belongs to and an optional
 * accepted flag, both as attributes, with no child elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRebootResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "accepted", "transactionId" }, elements = {})
public class DmRebootResponse {

	// Optional, so getAccepted returns null when the attribute was absent; test for null before
	// unboxing to boolean.
	@Attribute(name = "accepted", required = false)
	private Boolean accepted;
	@Attribute(name = "transactionId", required = true)
	private String transactionId;

	public Boolean getAccepted() {
		return this.accepted;
	}

	/**
	 * @return the transactionId
	 */
	public String getTransactionId() {
		return this.transactionId;
	}

	public void setAccepted(Boolean accepted) {
		this.accepted = accepted;
	}

	/**
	 * @param transactionId
	 *            the transactionId to set
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

}

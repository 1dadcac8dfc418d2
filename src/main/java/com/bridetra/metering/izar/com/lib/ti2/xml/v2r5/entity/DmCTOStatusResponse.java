/*
 * Answers a status query for one transaction with two required attributes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "transactionId", "status" })
@Root(name = "DmCTOStatusResponse")
public class DmCTOStatusResponse {

	// Declared before transactionId, but @Order writes transactionId first, so reordering these
	// fields does not change the XML.
	@Attribute(required = true, name = "status")
	private DmCTOStatus status;
	@Attribute(required = true, name = "transactionId")
	private String transactionId;

	public DmCTOStatus getStatus() {
		return status;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setStatus(DmCTOStatus status) {
		this.status = status;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}

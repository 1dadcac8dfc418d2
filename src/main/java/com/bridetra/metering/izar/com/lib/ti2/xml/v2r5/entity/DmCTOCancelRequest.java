/*
 * Models a cancel request as two attributes, written forceClose first and then transactionId, of
 * which only transactionId is required.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "forceClose", "transactionId" })
@Root(name = "DmCTOCancelRequest")
public class DmCTOCancelRequest {

	// Boolean wrapper so the flag can be omitted: a null value leaves the attribute out, and
	// getForceClose then returns null rather than false.
	@Attribute(required = false, name = "forceClose")
	private Boolean forceClose;
	@Attribute(required = true, name = "transactionId")
	private String transactionId;

	public Boolean getForceClose() {
		return forceClose;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setForceClose(Boolean forceClose) {
		this.forceClose = forceClose;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}

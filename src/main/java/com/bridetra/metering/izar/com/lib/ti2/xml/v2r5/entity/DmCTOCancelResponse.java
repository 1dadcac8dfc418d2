/*
 * Reports the outcome of a cancel request for one transaction as two required attributes,
 * cancelResult and transactionId.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "cancelResult", "transactionId" })
@Root(name = "DmCTOCancelResponse")
public class DmCTOCancelResponse {

	// Read by constant name, so the attribute text must be exactly one of the DmCTOCancelResult
	// constants or parsing fails.
	@Attribute(required = true, name = "cancelResult")
	private DmCTOCancelResult cancelResult;
	@Attribute(required = true, name = "transactionId")
	private String transactionId;

	public DmCTOCancelResult getCancelResult() {
		return cancelResult;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setCancelResult(DmCTOCancelResult cancelResult) {
		this.cancelResult = cancelResult;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}

/*
 * Maps a DmTxBlockerResponse element whose two required attributes carry a success flag and a
 * transactionId, the same attribute name a DmTxBlockerRequest uses.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTxBlockerResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {}, attributes = { "success", "transactionId" })
public class DmTxBlockerResponse {

	// Boolean wrapper. It is required, so any document that is read sets it, but a new instance
	// holds null until setSuccess is called.
	@Attribute(name = "success", required = true)
	private Boolean success;
	@Attribute(name = "transactionId", required = true)
	private String transactionId;

	public Boolean getSuccess() {
		return success;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setSuccess(final Boolean value) {
		success = value;
	}

	public void setTransactionId(final String value) {
		transactionId = value;
	}

}

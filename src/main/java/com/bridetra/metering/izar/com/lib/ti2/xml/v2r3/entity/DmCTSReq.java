package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Command transaction state request: asks for the progress of the transaction whose id it names
 * (answered by a DmCTSRsp with the same transactionId).
 */
@Root(name = "DmCTSReq")
public class DmCTSReq {

	@Attribute(required = true, name = "transactionId")
	private String transactionId;

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}

/*
 * Maps the DmCTSRsp XML element, which has no children and only two required attributes: a
 * transaction id and its progress status.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmCTSRsp")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {"transactionId","progress"},elements = {})
public class DmCTSRsp {
	
	@Attribute(required=true,name="progress")
	private DmCommandTransactionStatus progress;
	
	@Attribute(required=true,name="transactionId")
	private String transactionId;

	public DmCommandTransactionStatus getProgress() {
		return progress;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setProgress(DmCommandTransactionStatus progress) {
		this.progress = progress;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	

}

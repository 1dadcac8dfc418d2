/*
 * Returns zero or more command status reports for one transaction, written inline as repeated
 * statusReport elements after the transactionId attribute.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "transactionId" }, elements = { "statusReport" })
@Root(name = "DmCTOListResponse")
public class DmCTOListResponse {

	@Attribute(required = true, name = "transactionId")
	private String transactionId;
	// Optional list, so a response with no reports is valid, and in that case the field stays null
	// after parsing.
	@ElementList(entry = "statusReport", inline = true, name = "statusReport", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmCTOStatusReport> statusReport;

	// Replaces a null list with an empty one, so callers never need a null check and can add
	// reports directly.
	public List<DmCTOStatusReport> getStatusReport() {
		if (statusReport == null) {
			statusReport = new ArrayList<DmCTOStatusReport>();
		}
		return statusReport;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setStatusReport(List<DmCTOStatusReport> statusReport) {
		this.statusReport = statusReport;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}

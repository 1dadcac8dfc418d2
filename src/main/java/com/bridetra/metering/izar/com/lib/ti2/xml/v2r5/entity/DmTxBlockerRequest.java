/*
 * Maps a DmTxBlockerRequest element made only of attributes: a required end, an optional start and
 * a required transactionId, with no child elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTxBlockerRequest")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {}, attributes = { "end", "start", "transactionId" })
public class DmTxBlockerRequest {

	// Both bounds are Long wrappers. end must be present when reading, while a missing start
	// leaves null. No ordering between start and end is checked here.
	@Attribute(name = "end", required = true)
	private Long end;
	@Attribute(name = "start", required = false)
	private Long start;
	@Attribute(name = "transactionId", required = true)
	private String transactionId;

	public Long getEnd() {
		return end;
	}

	public Long getStart() {
		return start;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setEnd(final Long value) {
		end = value;
	}

	public void setStart(final Long value) {
		start = value;
	}

	public void setTransactionId(final String value) {
		transactionId = value;
	}

}

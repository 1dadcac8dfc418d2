/*
 * Wraps a list of DmRadioEvents records together with the transaction identifier they answer, as
 * an XML root whose records appear as repeated item children.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRadioEventsResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "transactionId" }, elements = { "item" })
public class DmRadioEventsResponse {

	// Inline, so each record is written directly under the root as an item element, with no
	// wrapping list element.
	@ElementList(entry = "item", name = "item", inline = true, required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmRadioEvents> item;
	@Attribute(name = "transactionId", required = true)
	private String transactionId;

	public List<DmRadioEvents> getItem() {
		// Creates and stores an empty list on first access, so callers always get a live list they
		// can add to, even after setItem(null).
		if (this.item == null) {
			this.item = new ArrayList<DmRadioEvents>();
		}
		return this.item;
	}

	public String getTransactionId() {
		return this.transactionId;
	}

	public void setItem(List<DmRadioEvents> item) {
		this.item = item;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

}

/*
 * Wraps a transaction id attribute and a list of battery readings, written inline as repeated item
 * elements with no surrounding list element.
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
@Order(attributes = { "transactionId" }, elements = { "item" })
@Root(name = "DmBatteryStatusResponse")
public class DmBatteryStatusResponse {

	@Attribute(required = true, name = "transactionId")
	private String transactionId;
	// Inline means each DmBatteryStatus appears directly under the root as its own item element.
	@ElementList(required = true, entry = "item", inline = true, name = "item")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmBatteryStatus> item;

	// Creates an empty list on first call so callers can add entries directly; after setItem(null)
	// the next call makes a fresh one.
	public List<DmBatteryStatus> getItem() {
		if (item == null) {
			item = new ArrayList<DmBatteryStatus>();
		}
		return item;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setItem(List<DmBatteryStatus> item) {
		this.item = item;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}

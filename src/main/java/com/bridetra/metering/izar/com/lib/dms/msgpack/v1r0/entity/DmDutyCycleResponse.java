/*
 * Wraps a list of duty-cycle entries together with a required transactionId attribute. Because the
 * list is inline, each entry is written as its own "item" element straight under the root, with no
 * wrapping list element.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDutyCycleResponse")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "item" }, attributes = { "transactionId" })
public class DmDutyCycleResponse {

	@ElementList(entry = "item", inline = true, name = "item", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmDutyCycle> item;

	@Attribute(name = "transactionId", required = true)
	private String transactionId;

	// Never returns null: a missing list is replaced by an empty ArrayList. The stored list itself
	// is returned, so callers can add entries to it directly.
	public List<DmDutyCycle> getItem() {
		if (item == null) {
			item = new ArrayList<DmDutyCycle>();
		}
		return item;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setItem(List<DmDutyCycle> item) {
		this.item = item;
	}

	public void setTransactionId(String value) {
		this.transactionId = value;
	}

}

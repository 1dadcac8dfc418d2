/*
 * Maps a DmDutyCycleResponse element: a required transactionId attribute followed by a required
 * inline list of item elements, each a DmDutyCycle.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDutyCycleResponse")
@Order(attributes = { "transactionId", }, elements = { "item" })
@Namespace(reference = "http://www.vendor.example/")
public class DmDutyCycleResponse {

	@ElementList(entry = "item", inline = true, name = "item", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmDutyCycle> item;

	@Attribute(name = "transactionId", required = true)
	private String transactionId;

	// Creates and stores an empty list when none exists, so code building a response can add
	// DmDutyCycle items to the returned list directly.
	public List<DmDutyCycle> getItem() {
		if (item == null) {
			item = new ArrayList<>();
		}
		return this.item;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setItem(List<DmDutyCycle> value) {
		this.item = value;
	}

	public void setTransactionId(String value) {
		this.transactionId = value;
	}

}

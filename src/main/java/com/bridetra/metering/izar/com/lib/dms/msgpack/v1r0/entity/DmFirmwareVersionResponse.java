/*
 * Like DmDutyCycleResponse, this holds version entries, each written as an "item" element straight
 * under the root, plus a required transactionId attribute.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmFirmwareVersionResponse")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "item" }, attributes = { "transactionId" })
public class DmFirmwareVersionResponse {

	@ElementList(entry = "item", inline = true, name = "item", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmVersionInfo> item;

	@Attribute(name = "transactionId", required = true)
	private String transactionId;

	// Lazily creates an empty list, so the result is never null. The stored list is returned, so
	// changes made through it stay in this object.
	public List<DmVersionInfo> getItem() {
		if (item == null) {
			item = new ArrayList<DmVersionInfo>();
		}
		return item;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setItem(List<DmVersionInfo> item) {
		this.item = item;
	}

	public void setTransactionId(String value) {
		this.transactionId = value;
	}

}

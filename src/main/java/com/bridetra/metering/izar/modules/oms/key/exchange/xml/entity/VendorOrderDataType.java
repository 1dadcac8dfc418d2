/*
 * Wraps any number of Order elements, written inline directly under the root with no container
 * element. The root and its entries use different namespace references.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace.Order;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "VendorOrderDataType")
@Namespace(reference = "http://localhost/OMS_KEY_EXCH_v2_1")
public class VendorOrderDataType {

	@ElementList(entry = "Order", inline = true, name = "Order", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private List<Order> order;

	/**
	 * Returns the stored list, creating an empty one on first access when the field is null.
	 */
	public List<Order> getOrder() {
		if (order == null) {
			order = new ArrayList<Order>();
		}
		return this.order;
	}

	public void setOrder(List<Order> value) {
		this.order = value;
	}
}

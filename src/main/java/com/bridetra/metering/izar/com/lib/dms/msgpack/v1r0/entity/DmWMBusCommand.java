/*
 * Binds one wireless M-Bus command for Simple XML: a required type attribute and an optional data
 * child element, both in the vendor namespace. The Order annotation writes the attribute before
 * the element.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {"type"}, elements = {"data"})
@Root(name = "DmWMBusCommand")
public class DmWMBusCommand {

	// This element is optional, so reading a command without a data element leaves data null.
	@Element(name = "data", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private String data;

	@Attribute(name = "type", required = true)
	private DmMBusMessageType type;

	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}

	/**
	 * @return the type
	 */
	public DmMBusMessageType getType() {
		return type;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(final String data) {
		this.data = data;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(final DmMBusMessageType type) {
		this.type = type;
	}
}

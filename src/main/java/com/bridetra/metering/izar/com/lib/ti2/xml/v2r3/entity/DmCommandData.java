/*
 * Maps one DmCommandData XML element. The Simple XML framework reads and writes it through the
 * annotated fields: a required "type" attribute holds a DmDownLinkMessageType, and the element's
 * own text becomes value.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "type" }, elements = {})
@Root(name = "DmCommandData")
public class DmCommandData {

	@Attribute(name = "type", required = true)
	private DmDownLinkMessageType type;

	// Maps the element's body text rather than a child element, and is marked required like the
	// type attribute.
	@Text(required = true)
	private String value;

	public DmDownLinkMessageType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setType(DmDownLinkMessageType type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

}

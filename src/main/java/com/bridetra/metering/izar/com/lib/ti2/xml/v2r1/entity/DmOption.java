/*
 * Represents a generic name-value pair as two child elements, written name first. The name is
 * required, while the value is optional and reads as null when its element is missing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(attributes={}, elements={"name","value"})
@Root(name="DmOption")
public class DmOption {
	// Required; reading fails without it.
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="name", required=true)
	private String name;
	
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="value", required=false)
	private String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
}

/*
 * Pairs a required name element with a required DmDutyCycleDetails data element inside one
 * DmDutyCycle element.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "name", "data" }, attributes = {})
@Root(name = "DmDutyCycle")
public class DmDutyCycle {

	// Declared before name, but @Order writes name first and data second; reading fails if either
	// element is missing.
	@Element(name = "data", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmDutyCycleDetails data;

	@Element(name = "name", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private String name;

	public DmDutyCycleDetails getData() {
		return data;
	}

	public String getName() {
		return name;
	}

	public void setData(final DmDutyCycleDetails data) {
		this.data = data;
	}

	public void setName(final String name) {
		this.name = name;
	}

}

/*
 * Pairs a required name element with a required data element, with name written first. The class
 * only holds the two values and checks nothing about the name.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmKeyObject")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "name", "data" }, attributes = {})
public class DmKeyObject {

	@Element(name = "data", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmDataDetails data;

	@Element(name = "name", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private String name;

	public DmDataDetails getData() {
		return data;
	}

	public String getName() {
		return name;
	}

	public void setData(DmDataDetails value) {
		this.data = value;
	}

	public void setName(String name) {
		this.name = name;
	}

}

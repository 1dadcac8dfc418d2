package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmKeyValue")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "key", "value" }, attributes = {})
public class DmKeyValue {

	@Element(name = "key", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private String key;

	@Element(name = "value", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

}

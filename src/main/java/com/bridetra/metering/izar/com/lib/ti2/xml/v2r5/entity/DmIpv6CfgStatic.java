/*
 * Holds static IPv6 settings as three required child elements, written in the order address,
 * prefix, gateway. Reading fails if any is absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmIpv6CfgStatic")
@Namespace(reference = "http://www.bridetra-metering.com/")

@Order(elements = { "address", "prefix", "gateway" }, attributes = {})

public class DmIpv6CfgStatic {

	@Element(name = "address", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String address;

	@Element(name = "gateway", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String gateway;

	// Integer, so the element text must parse as a whole number; address and gateway stay unparsed
	// strings.
	@Element(name = "prefix", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer prefix;

	
	public String getAddress() {
		return address;
	}

	public String getGateway() {
		return gateway;
	}

	public Integer getPrefix() {
		return prefix;
	}

	public void setAddress(String value) {
		this.address = value;
	}

	public void setGateway(String value) {
		this.gateway = value;
	}

	public void setPrefix(Integer value) {
		this.prefix = value;
	}

}

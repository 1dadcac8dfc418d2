/*
 * Holds static IPv4 settings as three required child elements, written in the order address,
 * netmask, gateway. Reading fails if any of the three is absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmIpv4CfgStatic")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "address", "netmask", "gateway" }, attributes = {})

public class DmIpv4CfgStatic {

	// Kept as raw text; the class does no address format checking.
	@Element(name = "address", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String address;

	@Element(name = "gateway", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String gateway;

	@Element(name = "netmask", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer netmask;


	public String getAddress() {
		return address;
	}

	public String getGateway() {
		return gateway;
	}

	public Integer getNetmask() {
		return netmask;
	}

	public void setAddress(String value) {
		this.address = value;
	}

	public void setGateway(String value) {
		this.gateway = value;
	}

	public void setNetmask(Integer value) {
		this.netmask = value;
	}

}

/*
 * Holds static IPv4 settings as three required text elements, written in the order address,
 * netmask, gateway. The strings are stored verbatim and nothing here parses them as addresses, so
 * a malformed value passes through unchanged.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmIpv4CfgStatic")
@Order(elements={"address","netmask","gateway"})
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmIpv4CfgStatic { 

	// All three elements are required, so XML that is missing any one of them cannot be read into
	// this class.
	@Element(name="address",required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String address;

	@Element(name="netmask",required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String netmask;

	@Element(name="gateway",required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String gateway;

	public String getAddress() {
		return address;
	}

	public String getGateway() {
		return gateway;
	}

	public String getNetmask() {
		return netmask;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}
}

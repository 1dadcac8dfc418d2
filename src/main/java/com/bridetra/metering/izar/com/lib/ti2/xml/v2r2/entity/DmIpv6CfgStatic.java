/*
 * Holds static IPv6 settings as three required text elements, written in the order address,
 * prefix, gateway. The strings are stored verbatim and nothing here parses or validates them as
 * addresses.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmIpv6CfgStatic")
@Order(elements={"address","prefix","gateway"})
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmIpv6CfgStatic { 

	@Element(name="address",required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String address;

	// prefix is a string, so a prefix length such as 64 is stored as the text "64" and is never
	// range-checked here. Like the other two elements, it must be present for a read to succeed.
	@Element(name="prefix",required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String prefix;

	@Element(name="gateway",required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String gateway;

	public String getAddress() { 
		return address;
	}


	public String getGateway() { 
		return gateway;
	}


	public String getPrefix() { 
		return prefix;
	}


	public void setAddress(String address) { 
		this.address = address;
	}


	public void setGateway(String gateway) { 
		this.gateway = gateway;
	}


	public void setPrefix(String prefix) { 
		this.prefix = prefix;
	}
}

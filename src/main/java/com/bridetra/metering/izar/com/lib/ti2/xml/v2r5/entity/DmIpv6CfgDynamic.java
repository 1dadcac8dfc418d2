/*
 * Holds the dynamic IPv6 settings as a single hostName element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmIpv6CfgDynamic")
@Namespace(reference = "http://www.bridetra-metering.com/")

@Order(elements = { "hostName" }, attributes = {})

public class DmIpv6CfgDynamic {

	// Required, so reading fails without it, unlike the optional hostName in the IPv4 dynamic
	// class.
	@Element(name = "hostName", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String hostName;

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String value) {
		this.hostName = value;
	}

}

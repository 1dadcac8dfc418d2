/*
 * Holds the dynamic IPv4 settings, currently just an optional hostName element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmIpv4CfgDynamic")
@Namespace(reference = "http://www.bridetra-metering.com/")

@Order(elements = { "hostName" }, attributes = {})

public class DmIpv4CfgDynamic {

	// Optional here, whereas the IPv6 dynamic class marks its hostName as required.
	@Element(name = "hostName", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String hostName;

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String value) {
		this.hostName = value;
	}

}

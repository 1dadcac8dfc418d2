/*
 * Identifies a host by IPv4 address, IPv6 address or host name. Each is an optional text element,
 * and Simple XML writes them in that order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmHost complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "ipv4", "ipv6", "hostName"})
@Root(name = "DmHost")
public class DmHost {

		// Nothing here requires exactly one of the three, so any mix, including none, can be read,
		// and all values are kept as plain strings.
		@Element(name = "ipv4", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private String ipv4;

		@Element(name = "ipv6", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private String ipv6;

		@Element(name = "hostName", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private String hostName;

	public String getHostName() {
		return hostName;
	}

	public String getIpv4() {
		return ipv4;
	}

	public String getIpv6() {
		return ipv6;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public void setIpv4(String ipv4) {
		this.ipv4 = ipv4;
	}

	public void setIpv6(String ipv6) {
		this.ipv6 = ipv6;
	}

}

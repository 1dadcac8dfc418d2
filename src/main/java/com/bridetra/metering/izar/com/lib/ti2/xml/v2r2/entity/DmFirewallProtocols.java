/*
 * Groups the IPv4 and IPv6 protocol lists under one element, and Simple XML writes both optional
 * children in the order ipv4Protocols then ipv6Protocols.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmFirewallProtocols complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "ipv4Protocols", "ipv6Protocols"})
@Root(name = "DmFirewallProtocols")
public class DmFirewallProtocols {

		// Optional, so it stays null when the ipv4Protocols element is absent, unlike the lists
		// inside, whose getters never return null.
		@Element(name = "ipv4Protocols", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmFirewallProtocolsIpv4 ipv4Protocols;

		// The same rule holds for IPv6, so callers must check both getters for null before
		// reaching the protocol lists.
		@Element(name = "ipv6Protocols", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmFirewallProtocolsIpv6 ipv6Protocols;

	public DmFirewallProtocolsIpv4 getIpv4Protocols() {
		return ipv4Protocols;
	}

	public DmFirewallProtocolsIpv6 getIpv6Protocols() {
		return ipv6Protocols;
	}

	public void setIpv4Protocols(DmFirewallProtocolsIpv4 ipv4Protocols) {
		this.ipv4Protocols = ipv4Protocols;
	}

	public void setIpv6Protocols(DmFirewallProtocolsIpv6 ipv6Protocols) {
		this.ipv6Protocols = ipv6Protocols;
	}

}

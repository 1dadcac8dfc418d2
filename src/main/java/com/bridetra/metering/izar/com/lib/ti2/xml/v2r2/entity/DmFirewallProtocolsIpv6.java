/*
 * Holds the IPv6 protocols as repeated protocol elements straight under the root, each naming a
 * DmFirewallProtocolIpv6 constant such as UDP or ICMPv6.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmFirewallProtocolsIpv6 complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "protocol"})
@Root(name = "DmFirewallProtocolsIpv6")
public class DmFirewallProtocolsIpv6 {

		@ElementList(entry = "protocol", inline = true, name = "protocol", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private List<DmFirewallProtocolIpv6> protocol;

	// Hands back the live stored list, first putting an empty list in place of null, so callers
	// can add protocols without a null check.
	public List<DmFirewallProtocolIpv6> getProtocol() {
		if (protocol == null) {
			protocol = new ArrayList<>();
		}
		return protocol;
	}

	public void setProtocol(List<DmFirewallProtocolIpv6> protocol) {
		this.protocol = protocol;
	}

}

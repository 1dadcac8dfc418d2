/*
 * Holds the IPv4 protocols as repeated protocol elements straight under the root, each naming a
 * DmFirewallProtocolIpv4 constant such as TCP or ALL.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmFirewallProtocolsIpv4 complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "protocol"})
@Root(name = "DmFirewallProtocolsIpv4")
public class DmFirewallProtocolsIpv4 {

		@ElementList(entry = "protocol", inline = true, name = "protocol", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private List<DmFirewallProtocolIpv4> protocol;

	// Returns the stored list and creates an empty one when nothing was read or set, so a missing
	// element yields an empty list rather than null.
	public List<DmFirewallProtocolIpv4> getProtocol() {
		if (protocol == null) {
			protocol = new ArrayList<>();
		}
		return protocol;
	}

	public void setProtocol(List<DmFirewallProtocolIpv4> protocol) {
		this.protocol = protocol;
	}

}

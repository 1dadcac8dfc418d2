/*
 * Pairs an optional IPv4 rule with an optional IPv6 rule. Simple XML writes ipv4 before ipv6 and
 * leaves a field null when its element is missing, so one, both or neither may be set.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmFirewallRule complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "ipv4", "ipv6"})
@Root(name = "DmFirewallRule")
public class DmFirewallRule {

		@Element(name = "ipv4", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmFirewallRuleIpv4 ipv4;

		@Element(name = "ipv6", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmFirewallRuleIpv6 ipv6;

	// May return null; unlike the list wrappers in this package, nothing is created lazily here.
	public DmFirewallRuleIpv4 getIpv4() {
		return ipv4;
	}

	public DmFirewallRuleIpv6 getIpv6() {
		return ipv6;
	}

	public void setIpv4(DmFirewallRuleIpv4 ipv4) {
		this.ipv4 = ipv4;
	}

	public void setIpv6(DmFirewallRuleIpv6 ipv6) {
		this.ipv6 = ipv6;
	}

}

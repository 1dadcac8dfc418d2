/*
 * Protocol choices for an IPv6 firewall rule, read and written by Simple XML as the exact constant
 * names, with ICMPv6 in place of ICMPv4.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* <p>Java enum for DmFirewallProtocolIpv6.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmFirewallProtocolIpv6")
public enum DmFirewallProtocolIpv6 {

	TCP,
	UDP,
	ICMPv6,
	ALL

}

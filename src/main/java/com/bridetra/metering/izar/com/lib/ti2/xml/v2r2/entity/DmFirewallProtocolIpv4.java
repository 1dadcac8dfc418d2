/*
 * Protocol choices for an IPv4 firewall rule, mapped by Simple XML to the exact constant names, so
 * case matters on reading.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* <p>Java enum for DmFirewallProtocolIpv4.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmFirewallProtocolIpv4")
public enum DmFirewallProtocolIpv4 {

	TCP,
	UDP,
	ICMPv4,
	ALL

}

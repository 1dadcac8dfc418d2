/*
 * Groups an optional IPv4 block and an optional IPv6 block for one LAN interface, written ipv4
 * first. Either block or both may be absent, and an absent block reads back as null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmLANInterface")
@Order(elements={"ipv4","ipv6"})
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmLANInterface { 
	
	@Element(name="ipv4",required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmIPv4Cfg ipv4;

	
	@Element(name="ipv6",required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmIPv6Cfg ipv6;

	public DmIPv4Cfg getIpv4() {
		return ipv4;
	}

	public DmIPv6Cfg getIpv6() {
		return ipv6;
	}

	// The setters store the given object itself, so later changes to that object show through this
	// interface.
	public void setIpv4(DmIPv4Cfg ipv4) {
		this.ipv4 = ipv4;
	}

	public void setIpv6(DmIPv6Cfg ipv6) {
		this.ipv6 = ipv6;
	}
}

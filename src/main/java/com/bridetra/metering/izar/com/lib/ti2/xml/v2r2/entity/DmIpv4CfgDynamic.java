/*
 * Wraps a single required hostName element for the dynamic IPv4 block. Reading XML without
 * hostName fails, while the setter itself accepts any value, including null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmIpv4CfgDynamic")
@Order(elements={"hostName"})
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmIpv4CfgDynamic { 
	@Element(name="hostName",required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String hostName;

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
}

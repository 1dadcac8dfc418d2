/*
 * Holds one LAN interface's settings as a Simple XML bound bean: an enabled flag, a metric, IPv4
 * and IPv6 configuration objects and a default firewall action. Simple XML fills the fields
 * directly when reading and writes them as child elements in the namespace. Every element is
 * optional, so any getter may return null after reading a sparse document.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmLANInterface")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "enabled", "metric", "ipv4", "ipv6", "defaultFwPolicy" })
public class DmLANInterface {

	@Element(name = "defaultFwPolicy", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFirewallAction defaultFwPolicy;

	@Element(name = "enabled", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean enabled;

	@Element(name = "ipv4", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmIPv4Cfg ipv4;

	@Element(name = "ipv6", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmIPv6Cfg ipv6;

	// Boxed byte, so a missing element stays null, and a metric outside -128 to 127 cannot be read
	// into it.
	@Element(name = "metric", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Byte metric;

	public DmFirewallAction getDefaultFwPolicy() {
		return defaultFwPolicy;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public DmIPv4Cfg getIpv4() {
		return ipv4;
	}

	public DmIPv6Cfg getIpv6() {
		return ipv6;
	}

	public Byte getMetric() {
		return metric;
	}

	public void setDefaultFwPolicy(final DmFirewallAction defaultFwPolicy) {
		this.defaultFwPolicy = defaultFwPolicy;
	}

	public void setEnabled(final Boolean enabled) {
		this.enabled = enabled;
	}

	public void setIpv4(final DmIPv4Cfg ipv4) {
		this.ipv4 = ipv4;
	}

	public void setIpv6(final DmIPv6Cfg ipv6) {
		this.ipv6 = ipv6;
	}

	public void setMetric(final Byte metric) {
		this.metric = metric;
	}
}

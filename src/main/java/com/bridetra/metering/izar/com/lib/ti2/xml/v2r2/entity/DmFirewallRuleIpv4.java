/*
 * Describes one IPv4 firewall rule as seven child elements, and Simple XML follows their listed
 * order when writing. Protocol, service, policy and active are required, so reading fails if any
 * of them is missing. Source, destination and interface may be absent and then stay null. Values
 * are stored exactly as read, and addresses and service text are kept as plain strings.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* <p>Java class for DmFirewallRuleIpv4 complex type.
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "source", "destination", "protocol", "service", "policy", "active", "interface"})
@Root(name = "DmFirewallRuleIpv4")
public class DmFirewallRuleIpv4 {

		@Element(name = "source", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private String source;

		@Element(name = "destination", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private String destination;

		// Typed to the IPv4 protocol enum, so an ICMPv6 value in the XML fails to convert.
		@Element(name = "protocol", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmFirewallProtocolIpv4 protocol;

		// Plain text, not a number, so any content the element carries is kept as a string.
		@Element(name = "service", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private String service;

		@Element(name = "policy", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmFirewallPolicy policy;

		// Converted with Boolean parsing, so any text other than true, in any case, becomes false;
		// for example, 1 reads as false.
		@Element(name = "active", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private Boolean active;

		// Named with a leading underscore because interface is a Java keyword; the annotation
		// keeps the XML element name interface.
		@Element(name = "interface", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
	    private DmNetworkInterfaceType _interface;

	public Boolean getActive() {
		return active;
	}

	public String getDestination() {
		return destination;
	}


	public DmNetworkInterfaceType getInterface() {
		return _interface;
	}

	public DmFirewallPolicy getPolicy() {
		return policy;
	}


	public DmFirewallProtocolIpv4 getProtocol() {
		return protocol;
	}


	public String getService() {
		return service;
	}


	public String getSource() {
		return source;
	}


	public void setActive(Boolean active) {
		this.active = active;
	}


	public void setDestination(String destination) {
		this.destination = destination;
	}


	public void setInterface(DmNetworkInterfaceType _interface) {
		this._interface = _interface;
	}


	public void setPolicy(DmFirewallPolicy policy) {
		this.policy = policy;
	}


	public void setProtocol(DmFirewallProtocolIpv4 protocol) {
		this.protocol = protocol;
	}


	public void setService(String service) {
		this.service = service;
	}


	public void setSource(String source) {
		this.source = source;
	}

}

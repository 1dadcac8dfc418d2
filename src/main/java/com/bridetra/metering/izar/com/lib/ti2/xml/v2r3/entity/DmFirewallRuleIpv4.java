/*
 * Represents one IPv4 firewall rule as a DmFirewallRuleIpv4 XML element, combining an interface,
 * an optional source, a protocol, optional source and destination ports, an action and an active
 * flag. Simple XML maps each field to a child element and writes them in the @Order sequence,
 * independent of field order. Four members are required and three optional, so a rule may omit
 * source and both ports.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "interface", "source", "protocol",
		"sourcePort", "destinationPort", "action", "active" })
@Root(name = "DmFirewallRuleIpv4")
public class DmFirewallRuleIpv4 {

	@Element(name = "action", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFirewallAction action;
	// The field is named _interface because interface is a Java keyword; the element name, getter
	// and setter still use interface, so the underscore never reaches the XML.
	@Element(name = "interface", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmNetworkInterfaceType _interface;
	@Element(name = "active", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean active;
	// Optional element: a null here is left out of the output, and an input without it leaves the
	// field null. Ports are plain Integers with no range check, so any number set is written
	// unchanged.
	@Element(name = "destinationPort", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer destinationPort;
	@Element(name = "protocol", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFirewallProtocolIp protocol;
	// source is free text; nothing here checks that it holds an IPv4 address or range, so the
	// value passes through exactly as given.
	@Element(name = "source", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String source;
	@Element(name = "sourcePort", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer sourcePort;

	public DmFirewallAction getAction() {
		return action;
	}

	public Boolean getActive() {
		return active;
	}

	public Integer getDestinationPort() {
		return destinationPort;
	}

	public DmNetworkInterfaceType getInterface() {
		return _interface;
	}

	public DmFirewallProtocolIp getProtocol() {
		return protocol;
	}

	public String getSource() {
		return source;
	}

	public Integer getSourcePort() {
		return sourcePort;
	}

	public void setAction(DmFirewallAction action) {
		this.action = action;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setDestinationPort(Integer destinationPort) {
		this.destinationPort = destinationPort;
	}

	public void setInterface(DmNetworkInterfaceType _interface) {
		this._interface = _interface;
	}

	public void setProtocol(DmFirewallProtocolIp protocol) {
		this.protocol = protocol;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSourcePort(Integer sourcePort) {
		this.sourcePort = sourcePort;
	}
}

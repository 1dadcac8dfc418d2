/*
 * Maps an IPAddress element with three optional text children to fields through Simple XML. A
 * caller may set any mix of the IPv4, IPv6 and URI forms, since nothing here requires exactly one.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "IPAddress")
@Namespace(reference = "http://localhost/ELS21")
@Order(elements = { "IPv4Address", "IPv6Address", "URIAddress" }, attributes = {})
public class IPAddress {

	@Element(name = "IPv4Address", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String iPv4Address;

	@Element(name = "IPv6Address", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String iPv6Address;

	@Element(name = "URIAddress", required = false)
	@Namespace(reference = "http://localhost/ELS21")
	private String uriAddress;

	public String getIPv4Address() {
		return iPv4Address;
	}

	public String getIPv6Address() {
		return iPv6Address;
	}

	public String getUriAddress() {
		return uriAddress;
	}

	public void setIPv4Address(String iPv4Address) {
		this.iPv4Address = iPv4Address;
	}

	public void setIPv6Address(String iPv6Address) {
		this.iPv6Address = iPv6Address;
	}

	public void setUriAddress(String uriAddress) {
		this.uriAddress = uriAddress;
	}

}

package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * All three elements are optional, and nothing here requires exactly one of them, so all three may
 * be null.
 */
@Root(name = "IPAddress")
@Namespace(reference = "http://localhost/ELS23")
@Order(elements = { "IPv4Address", "IPv6Address", "URIAddress" })
public class IPAddress {

	// Address strings are taken as written; no IPv4, IPv6 or URI format check happens here.
	@Element(name = "IPv4Address", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String iPv4Address;

	@Element(name = "IPv6Address", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String iPv6Address;

	@Element(name = "URIAddress", required = false)
	@Namespace(reference = "http://localhost/ELS23")
	private String uriAddress;

	/**
	 * @return the iPv4Address
	 */
	public String getIPv4Address() {
		return iPv4Address;
	}

	/**
	 * @return the iPv6Address
	 */
	public String getIPv6Address() {
		return iPv6Address;
	}

	/**
	 * @return the uriAddress
	 */
	public String getUriAddress() {
		return uriAddress;
	}

	/**
	 * @param iPv4Address
	 *            the iPv4Address (string) to set
	 */
	public void setIPv4Address(String iPv4Address) {
		this.iPv4Address = iPv4Address;
	}

	/**
	 * @param iPv6Address
	 *            the iPv6Address (string) to set
	 */
	public void setIPv6Address(String iPv6Address) {
		this.iPv6Address = iPv6Address;
	}

	/**
	 * @param uriAddress
	 *            the uriAddress (string) to set
	 */
	public void setUriAddress(String uriAddress) {
		this.uriAddress = uriAddress;
	}

}

/*
 * Binds one routing entry as six ordered child elements: the gateway, the destination network
 * address and mask, a default-route flag, an optional metric and an optional gateway interface
 * name. Addresses stay plain strings, so any format rules are left to the code that fills or reads
 * them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(attributes={}, elements={"gateway", "netAddress", "netMask", "defaultRoute", "metric", "gatewayIface"})
@Root(name="DmNetworkRoute")
public class DmNetworkRoute {
	// Required flag; a route element without defaultRoute fails to read.
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="defaultRoute", required=true)
	private Boolean defaultRoute;

	@Namespace(reference="http://www.vendor.example/")
	@Element(name="gateway", required=true)
	private String gateway;

	// Optional interface name as text, null when the element is absent.
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="gatewayIface", required=false)
	private String gatewayIface;

	// Optional boxed Integer, so a missing metric reads as null rather than zero.
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="metric", required=false)
	private Integer metric;

	// Required together with netMask and gateway; each is read as text without parsing.
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="netAddress", required=true)
	private String netAddress;

	@Namespace(reference="http://www.vendor.example/")
	@Element(name="netMask", required=true)
	private String netMask;

	public Boolean getDefaultRoute() {
		return defaultRoute;
	}

	public String getGateway() {
		return gateway;
	}

	public String getGatewayIface() {
		return gatewayIface;
	}

	public Integer getMetric() {
		return metric;
	}

	public String getNetAddress() {
		return netAddress;
	}

	public String getNetMask() {
		return netMask;
	}

	public void setDefaultRoute(Boolean defaultRoute) {
		this.defaultRoute = defaultRoute;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public void setGatewayIface(String gatewayIface) {
		this.gatewayIface = gatewayIface;
	}

	public void setMetric(Integer metric) {
		this.metric = metric;
	}

	public void setNetAddress(String netAddress) {
		this.netAddress = netAddress;
	}

	public void setNetMask(String netMask) {
		this.netMask = netMask;
	}
	

}

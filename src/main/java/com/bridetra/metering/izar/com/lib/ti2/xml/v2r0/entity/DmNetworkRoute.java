/*
 * Maps one network route to XML with the Simple XML framework as namespaced child elements in
 * @Order sequence. gateway, netAddress, netMask and defaultRoute are required, while metric and
 * gatewayIface stay null when absent. Addresses and masks are held as strings with no parsing or
 * consistency check between them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmNetworkRoute")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
	attributes = {},
	elements = {"gateway", "netAddress", "netMask", "defaultRoute", "metric", "gatewayIface" }
)
public class DmNetworkRoute {

    // Required element; a route without it fails to deserialize.
    @Element(name = "gateway", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String gateway;
    
    @Element(name = "netAddress", required = true)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String netAddress;
    
    @Element(name = "netMask", required = true)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String netMask;
    
    // Required Boolean wrapper. On an object built in code it may still be null, so unboxing it
    // needs a check.
    @Element(name = "defaultRoute", required = true)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean defaultRoute;
    
    // Optional Integer that is null when absent. No range or sign check is applied.
    @Element(name = "metric", required = false)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer metric;
    
    // A plain string, not a DmNetworkIface object, and nothing here checks it against any
    // interface.
    @Element(name = "gatewayIface", required = false)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String gatewayIface;
	
    public DmNetworkRoute() {    	
    }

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

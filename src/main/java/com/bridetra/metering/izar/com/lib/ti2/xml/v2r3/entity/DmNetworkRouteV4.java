/*
 * Maps one network route to XML through Simple XML, using only child elements. gateway,
 * netAddress, netMask and defaultRoute are required; metric and gatewayIface are optional.
 * Addresses and the mask are kept as raw strings with no parsing or validation here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root ( name = "DmNetworkRouteV4" )
@Namespace ( reference = "http://www.bridetra-metering.com/" )
@Order ( attributes = {}, elements = {
    "gateway",
    "netAddress",
    "netMask",
    "defaultRoute",
    "metric",
    "gatewayIface"
} )
public class DmNetworkRouteV4 {

    // Required, so reading fails if the element is missing; a null value can only arise on an
    // object built in code.
    @Element ( name = "defaultRoute", required = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private Boolean defaultRoute;

    // Required text, kept exactly as read.
    @Element ( name = "gateway", required = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private String gateway;

    // Optional enum element whose text must equal a DmNetworkInterfaceType constant name, such as
    // WLAN.
    @Element ( name = "gatewayIface", required = false )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private DmNetworkInterfaceType gatewayIface;

    // An unsigned byte, 0 to 255. When absent, it stays null.
    @Element ( name = "metric", required = false )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private Integer metric;

    @Element ( name = "netAddress", required = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private String netAddress;

    @Element ( name = "netMask", required = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private String netMask;

    public Boolean getDefaultRoute() {
        return defaultRoute;
    }

    public String getGateway() {
        return gateway;
    }

    public DmNetworkInterfaceType getGatewayIface() {
        return gatewayIface;
    }

    // Null when no metric element was read, so unboxing the value needs a check first.
    public Integer getMetric() {
        return metric;
    }

    public String getNetAddress() {
        return netAddress;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setDefaultRoute( Boolean defaultRoute ) {
        this.defaultRoute = defaultRoute;
    }

    public void setGateway( String gateway ) {
        this.gateway = gateway;
    }

    public void setGatewayIface( DmNetworkInterfaceType gatewayIface ) {
        this.gatewayIface = gatewayIface;
    }

    public void setMetric( Integer metric ) {
        this.metric = metric;
    }

    public void setNetAddress( String netAddress ) {
        this.netAddress = netAddress;
    }

    public void setNetMask( String netMask ) {
        this.netMask = netMask;
    }
}

/*
 * Static IPv4 settings as three required text elements, written address, netmask, gateway per
 * @Order, though the fields are declared address, gateway, netmask.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"address", "netmask", "gateway"})
@Root(name = "DmIpv4CfgStatic")
public class DmIpv4CfgStatic {
    // Reading fails if any of the three elements is missing. The values stay strings with no
    // address or mask syntax check, so callers must validate them before use.
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "address", required = true)
    private String address;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "gateway", required = true)
    private String gateway;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "netmask", required = true)
    private String netmask;

    public String getAddress() {
        return address;
    }

    public String getGateway() {
        return gateway;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }
}

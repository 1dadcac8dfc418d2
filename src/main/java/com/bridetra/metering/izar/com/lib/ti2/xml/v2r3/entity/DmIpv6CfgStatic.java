/*
 * Static IPv6 settings as three required strings, written address, prefix, gateway; @Order sets
 * that sequence rather than the field declarations.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"address",
        "prefix",
        "gateway",
})
@Root(name = "DmIpv6CfgStatic")
public class DmIpv6CfgStatic {
    // A missing address, prefix or gateway element fails the whole read.
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "address", required = true)
    private String address;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "gateway", required = true)
    private String gateway;

    // prefix is a String, not a number, so any text is accepted on read; callers that need a
    // numeric length must parse it themselves.
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "prefix", required = true)
    private String prefix;

    public String getAddress() {
        return address;
    }

    public String getGateway() {
        return gateway;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}

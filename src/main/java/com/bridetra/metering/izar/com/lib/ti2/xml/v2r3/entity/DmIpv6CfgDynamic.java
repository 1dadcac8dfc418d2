/*
 * Dynamic IPv6 settings with a single hostName element that, unlike in DmIpv4CfgDynamic, is
 * required, so reading fails without it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"hostName"})
@Root(name = "DmIpv6CfgDynamic")
public class DmIpv6CfgDynamic {
    // Kept as the raw element text; no host name rules are applied here.
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "hostName", required = true)
    private String hostName;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}

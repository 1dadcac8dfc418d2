/*
 * Dynamic IPv4 settings holding only an optional hostName. Unlike DmIpv6CfgDynamic, where the same
 * element is required, the element may appear here with no hostName child at all.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"hostName"})
@Root(name = "DmIpv4CfgDynamic")
public class DmIpv4CfgDynamic {
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "hostName", required = false)
    private String hostName;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}

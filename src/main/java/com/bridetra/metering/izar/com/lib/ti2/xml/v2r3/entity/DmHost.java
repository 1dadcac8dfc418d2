/*
 * Host address record in which ipv4, ipv6 and hostName are all optional strings, so any subset,
 * including none, reads without error. Output order is ipv4, ipv6, hostName as @Order sets, even
 * though hostName is declared first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"ipv4", "ipv6", "hostName"})
@Root(name = "DmHost")
public class DmHost {
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "hostName", required = false)
    private String hostName;

    // Stored as text exactly as read; no address format is checked here.
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "ipv4", required = false)
    private String ipv4;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "ipv6", required = false)
    private String ipv6;

    public String getHostName() {
        return hostName;
    }

    public String getIpv4() {
        return ipv4;
    }

    public String getIpv6() {
        return ipv6;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }
}

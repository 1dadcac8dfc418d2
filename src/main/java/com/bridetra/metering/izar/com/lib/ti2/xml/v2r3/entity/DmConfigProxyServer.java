/*
 * Maps one proxy server entry in XML: a required host, port and proxy type, optional
 * authentication, and two repeated string lists written after them in @Order sequence. The two
 * list getters create empty lists lazily, so the object can be filled by adding to them without
 * calling the setters.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigProxyServer")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {},
    elements = {"host", "port", "type", "authentication", "inclusions", "exclusions"}
)
public class DmConfigProxyServer {

    @Element(name = "host", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmHost host;

    // An Integer with no range check in this class. Whatever number the XML holds, including 0 or
    // a negative value, is accepted as is.
    @Element(name = "port", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer port;

    @Element(name = "type", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmProxyType type;

    @Element(name = "authentication", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmAuthentication authentication;

    // Inline lists: every entry is a sibling inclusions or exclusions element holding one string.
    // The two lists are independent, so the same string may appear in both.
    @ElementList(entry = "inclusions", inline = true, name = "inclusions", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<String> inclusions;
    @ElementList(entry = "exclusions", inline = true, name = "exclusions", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<String> exclusions;

    public DmHost getHost() {
        return host;
    }

    public Integer getPort() {
        return port;
    }

    public DmProxyType getType() {
        return type;
    }

    public DmAuthentication getAuthentication() {
        return authentication;
    }

    // Never returns null: a missing list becomes an empty one on first access, and later calls
    // return that same instance. getExclusions behaves the same way.
    public List<String> getInclusions() {
        if (inclusions == null) {
            inclusions = new ArrayList<String>();
        }
        return this.inclusions;
    }

    public List<String> getExclusions() {
        if (exclusions == null) {
            exclusions = new ArrayList<String>();
        }
        return this.exclusions;
    }

    public void setHost(DmHost host) {
        this.host = host;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setType(DmProxyType type) {
        this.type = type;
    }

    public void setAuthentication(DmAuthentication authentication) {
        this.authentication = authentication;
    }

    public void setInclusions(List<String> inclusions) {
        this.inclusions = inclusions;
    }

    public void setExclusions(List<String> exclusions) {
        this.exclusions = exclusions;
    }
}

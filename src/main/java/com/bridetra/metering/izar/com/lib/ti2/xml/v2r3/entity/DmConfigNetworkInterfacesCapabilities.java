/*
 * Maps a network-interface capabilities element to and from XML through Simple XML annotations: a
 * repeated list of interface types followed by eight mandatory flags and byte counters. The
 * serializer fills the private fields directly and writes them back in the sequence fixed by
 * @Order. The getters and setters are only the Java-side view of that same state, and only
 * getTypes adds behaviour, creating its list on demand.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigNetworkInterfacesCapabilities")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {},
    elements = {"types", "ipv4", "ipv6", "allowRoutes", "routesCapacity", "dnsCapacity", "allowFw",
        "fwCapacity", "allowJailServices"}
)
public class DmConfigNetworkInterfacesCapabilities {

    // Inline list, so each value is its own sibling types element with no wrapping element. When
    // no types element is present, the field stays null until getTypes creates a list.
    @ElementList(entry = "types", inline = true, name = "types", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmNetworkInterfaceType> types;

    // Marked required, so reading a document without ipv4 fails. Every other flag and capacity
    // below follows the same rule.
    @Element(name = "ipv4", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean ipv4;

    @Element(name = "ipv6", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean ipv6;

    @Element(name = "allowRoutes", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean allowRoutes;

    // Stored as a Byte, so the value must fit in -128..127; text such as 200 cannot be parsed into
    // this field. The same range applies to dnsCapacity and fwCapacity.
    @Element(name = "routesCapacity", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Byte   routesCapacity;

    @Element(name = "dnsCapacity", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Byte   dnsCapacity;

    @Element(name = "allowFw", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean allowFw;

    @Element(name = "fwCapacity", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Byte   fwCapacity;

    @Element(name = "allowJailServices", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean allowJailServices;

    // Returns the live list, creating an empty one on first call when nothing was read or set.
    // Callers can therefore add entries directly and they will be written. An empty list produces
    // no types elements.
    public List<DmNetworkInterfaceType> getTypes() {
        if (types == null) {
            types = new ArrayList<DmNetworkInterfaceType>();
        }
        return this.types;
    }

    public Boolean getIpv4() {
        return ipv4;
    }

    public Boolean getIpv6() {
        return ipv6;
    }

    public Boolean getAllowRoutes() {
        return allowRoutes;
    }

    public Byte getRoutesCapacity() {
        return routesCapacity;
    }

    public Byte getDnsCapacity() {
        return dnsCapacity;
    }

    public Boolean getAllowFw() {
        return allowFw;
    }

    public Byte getFwCapacity() {
        return fwCapacity;
    }

    public Boolean getAllowJailServices() {
        return allowJailServices;
    }

    // Stores the given reference as is. Passing null makes the next getTypes call start a fresh
    // empty list.
    public void setTypes(List<DmNetworkInterfaceType> types) {
        this.types = types;
    }

    public void setIpv4(Boolean ipv4) {
        this.ipv4 = ipv4;
    }

    public void setIpv6(Boolean ipv6) {
        this.ipv6 = ipv6;
    }

    public void setAllowRoutes(Boolean allowRoutes) {
        this.allowRoutes = allowRoutes;
    }

    public void setRoutesCapacity(Byte routesCapacity) {
        this.routesCapacity = routesCapacity;
    }

    public void setDnsCapacity(Byte dnsCapacity) {
        this.dnsCapacity = dnsCapacity;
    }

    public void setAllowFw(Boolean allowFw) {
        this.allowFw = allowFw;
    }

    public void setFwCapacity(Byte fwCapacity) {
        this.fwCapacity = fwCapacity;
    }

    public void setAllowJailServices(Boolean allowJailServices) {
        this.allowJailServices = allowJailServices;
    }
}

/*
 * Binds the network interface configuration for Simple XML: up to four interface sections, IPv4
 * and IPv6 routes, firewall and jail switches with their rule lists, and DNS servers with a
 * default domain. Every element is optional, so a document with none of them reads without error.
 * Single values then stay null, while each of the six lists is created empty by its getter on
 * first access. Setters store the given reference and list getters return the live list, so
 * callers edit rules and routes in place.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigNetworkInterfaces")
@Order(elements = { "lan", "wan", "wlan", "wwan", "routesV4", "routesV6", "fwActive", "fwV4Rules", "fwV6Rules", "jailActive", "jailRules", "dnsServers", "dnsDefaultDomain" })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigNetworkInterfaces {

    @Element(name = "dnsDefaultDomain", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String dnsDefaultDomain;

    @ElementList(name = "dnsServers", entry = "dnsServers", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmIp> dnsServers;

    // A separate Boolean from the rule lists: rules can be present while it is false or null, and
    // this class does not link the two.
    @Element(name = "fwActive", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean fwActive;

    // IPv4 and IPv6 rules live in two separate inline lists, each written as repeated elements
    // named after the field.
    @ElementList(name = "fwV4Rules", entry = "fwV4Rules", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmFirewallRuleIpv4> fwV4Rules;

    @ElementList(name = "fwV6Rules", entry = "fwV6Rules", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmFirewallRuleIpv6> fwV6Rules;

    // Same pattern as fwActive, applied to jailRules: a switch with no check against the list's
    // contents.
    @Element(name = "jailActive", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean jailActive;

    @ElementList(name = "jailRules", entry = "jailRules", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmFirewallJail> jailRules;

    @Element(name = "lan", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmLANInterface lan;

    @ElementList(name = "routesV4", entry = "routesV4", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmNetworkRouteV4> routesV4;

    @ElementList(name = "routesV6", entry = "routesV6", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmNetworkRouteV6> routesV6;

    // Uses the same DmLANInterface type as lan, so both sections carry the same child structure
    // under different element names.
    @Element(name = "wan", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmLANInterface wan;

    @Element(name = "wlan", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmWLANInterface wlan;

    @Element(name = "wwan", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmWWANInterface wwan;

    public String getDnsDefaultDomain() {
        return dnsDefaultDomain;
    }

    // Like the other list getters, it replaces a null field with an empty list, so reading code
    // can iterate without a null check.
    public List<DmIp> getDnsServers() {
        if (dnsServers == null) {
            dnsServers = new ArrayList<>();
        }
        return dnsServers;
    }

    public Boolean getFwActive() {
        return fwActive;
    }

    public List<DmFirewallRuleIpv4> getFwV4Rules() {
        if (fwV4Rules == null) {
            fwV4Rules = new ArrayList<>();
        }
        return fwV4Rules;
    }

    public List<DmFirewallRuleIpv6> getFwV6Rules() {
        if (fwV6Rules == null) {
            fwV6Rules = new ArrayList<>();
        }
        return fwV6Rules;
    }

    public Boolean getJailActive() {
        return jailActive;
    }

    public List<DmFirewallJail> getJailRules() {
        if (jailRules == null) {
            jailRules = new ArrayList<>();
        }
        return jailRules;
    }

    public DmLANInterface getLan() {
        return lan;
    }

    // Adding to the returned list adds a route that the persister writes as another routesV4
    // element.
    public List<DmNetworkRouteV4> getRoutesV4() {
        if (routesV4 == null) {
            routesV4 = new ArrayList<>();
        }
        return routesV4;
    }

    public List<DmNetworkRouteV6> getRoutesV6() {
        if (routesV6 == null) {
            routesV6 = new ArrayList<>();
        }
        return routesV6;
    }

    public DmLANInterface getWan() {
        return wan;
    }

    public DmWLANInterface getWlan() {
        return wlan;
    }

    public DmWWANInterface getWwan() {
        return wwan;
    }

    public void setDnsDefaultDomain(String dnsDefaultDomain) {
        this.dnsDefaultDomain = dnsDefaultDomain;
    }

    public void setDnsServers(List<DmIp> dnsServers) {
        this.dnsServers = dnsServers;
    }

    public void setFwActive(Boolean fwActive) {
        this.fwActive = fwActive;
    }

    public void setFwV4Rules(List<DmFirewallRuleIpv4> fwV4Rules) {
        this.fwV4Rules = fwV4Rules;
    }

    public void setFwV6Rules(List<DmFirewallRuleIpv6> fwV6Rules) {
        this.fwV6Rules = fwV6Rules;
    }

    public void setJailActive(Boolean jailActive) {
        this.jailActive = jailActive;
    }

    public void setJailRules(List<DmFirewallJail> jailRules) {
        this.jailRules = jailRules;
    }

    public void setLan(DmLANInterface lan) {
        this.lan = lan;
    }

    public void setRoutesV4(List<DmNetworkRouteV4> routesV4) {
        this.routesV4 = routesV4;
    }

    public void setRoutesV6(List<DmNetworkRouteV6> routesV6) {
        this.routesV6 = routesV6;
    }

    public void setWan(DmLANInterface wan) {
        this.wan = wan;
    }

    public void setWlan(DmWLANInterface wlan) {
        this.wlan = wlan;
    }

    public void setWwan(DmWWANInterface wwan) {
        this.wwan = wwan;
    }
}

/*
 * Maps network settings: a host name, interface, NTP server and route lists, DNS and proxy
 * parameter objects, and a default DNS domain, all optional on read and bound by Simple XML.
 * Single values return null when absent, while the three list getters create empty lists on demand
 * so callers can append. Output follows @Order, which interleaves lists and single values in a
 * fixed sequence unrelated to the alphabetical field layout.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Written order: hostName, the interfaces entries, dnsParameter, the ntpServers entries,
 * proxyServer, dnsDefaultDomain, then the routes entries.
 */
@Root(name = "DmConfigNetwork")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"hostName", "interfaces", "dnsParameter", "ntpServers", "proxyServer",
    "dnsDefaultDomain", "routes"})
public class DmConfigNetwork {

  @Element(name = "dnsDefaultDomain", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private String dnsDefaultDomain;

  @Element(name = "dnsParameter", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private DmDnsParameter dnsParameter;

  @Element(name = "hostName", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private String hostName;

  // Inline: each interface is its own interfaces element directly under the root, with no wrapper.
  // The same holds for ntpServers and routes.
  @ElementList(entry = "interfaces", inline = true, name = "interfaces", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private List<DmNetworkIface> interfaces;

  @ElementList(entry = "ntpServers", inline = true, name = "ntpServers", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private List<DmNtpParameter> ntpServers;

  @Element(name = "proxyServer", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private DmProxyParameters proxyServer;

  @ElementList(entry = "routes", inline = true, name = "routes", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private List<DmNetworkRoute> routes;

  public String getDnsDefaultDomain() {
    return dnsDefaultDomain;
  }

  public DmDnsParameter getDnsParameter() {
    return dnsParameter;
  }

  public String getHostName() {
    return hostName;
  }

  // Returns the live list. setInterfaces stores the caller's list reference, so later changes to
  // that list show up here.
  public List<DmNetworkIface> getInterfaces() {
    if (this.interfaces == null) {
      this.interfaces = new ArrayList<>();
    }
    return interfaces;
  }

  public List<DmNtpParameter> getNtpServers() {
    if (this.ntpServers == null) {
      this.ntpServers = new ArrayList<>();
    }
    return ntpServers;
  }

  public DmProxyParameters getProxyServer() {
    return proxyServer;
  }

  // An empty list writes no routes elements, so calling this before serializing leaves the output
  // unchanged.
  public List<DmNetworkRoute> getRoutes() {
    if (this.routes == null) {
      this.routes = new ArrayList<>();
    }
    return routes;
  }

  public void setDnsDefaultDomain(String dnsDefaultDomain) {
    this.dnsDefaultDomain = dnsDefaultDomain;
  }

  public void setDnsParameter(DmDnsParameter dnsParameter) {
    this.dnsParameter = dnsParameter;
  }

  public void setHostName(String hostName) {
    this.hostName = hostName;
  }

  public void setInterfaces(List<DmNetworkIface> interfaces) {
    this.interfaces = interfaces;
  }

  public void setNtpServers(List<DmNtpParameter> ntpServers) {
    this.ntpServers = ntpServers;
  }

  public void setProxyServer(DmProxyParameters proxyServer) {
    this.proxyServer = proxyServer;
  }

  public void setRoutes(List<DmNetworkRoute> routes) {
    this.routes = routes;
  }

}

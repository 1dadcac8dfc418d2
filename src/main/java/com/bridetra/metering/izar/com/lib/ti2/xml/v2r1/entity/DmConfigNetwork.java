/*
 * Maps the network settings element DmConfigNetwork: host name, network interfaces, DNS
 * parameters, NTP servers, proxy, default DNS domain and routes, all optional. Three of these are
 * inline lists whose entries appear as repeated sibling elements. The rest are single values or
 * nested objects that stay null when absent. @Order sets the write sequence from hostName through
 * routes, which differs from the field order in this class. The list getters create empty lists on
 * demand, while the single-value getters may return null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Network configuration
 */
@Namespace (reference = "http://www.bridetra-metering.com/")
@Order (attributes = { }, elements = { "hostName", "interfaces", "dnsParameter", "ntpServers", "proxyServer", "dnsDefaultDomain", "routes" })
@Root (name = "DmConfigNetwork")
public class DmConfigNetwork {

	// --------------------------------------------------------------------------------
	// Entries
	// --------------------------------------------------------------------------------

	@Element (name = "dnsDefaultDomain", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private String dnsDefaultDomain;

	// dnsDefaultDomain is a separate string element from this nested DmDnsParameter. The two are
	// written apart, with ntpServers and proxyServer between them.
	@Element (name = "dnsParameter", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private DmDnsParameter dnsParameter;

	// Plain text; no host name syntax is checked.
	@Element (name = "hostName", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private String hostName;

	// Inline: each interface is its own interfaces element directly under DmConfigNetwork, and
	// reading keeps their document order in the list.
	@ElementList (entry = "interfaces", inline = true, name = "interfaces", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmNetworkIface> interfaces;

	@ElementList (entry = "ntpServers", inline = true, name = "ntpServers", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmNtpParameter> ntpServers;

	// A single nested object, not a list; if it is absent on read, this field is null.
	@Element (name = "proxyServer", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private DmProxyParameters proxyServer;

	@ElementList (entry = "routes", inline = true, name = "routes", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmNetworkRoute> routes;

	// Getters -----------------------------------------------------------------------

	public String getDnsDefaultDomain() {

		return this.dnsDefaultDomain;

	}

	public DmDnsParameter getDnsParameter() {

		return this.dnsParameter;

	}

	public String getHostName() {

		return this.hostName;

	}

	public List<DmNetworkIface> getInterfaces() {

		if (this.interfaces == null) {
			this.interfaces = new ArrayList<>();
		}

		return this.interfaces;

	}

	public List<DmNtpParameter> getNtpServers() {

		if (this.ntpServers == null) {
			this.ntpServers = new ArrayList<>();
		}

		return this.ntpServers;

	}

	public DmProxyParameters getProxyServer() {

		return this.proxyServer;

	}

	public List<DmNetworkRoute> getRoutes() {

		// Like getInterfaces and getNtpServers, this stores a new empty list when the field is
		// null, so callers can add routes directly.
		if (this.routes == null) {
			this.routes = new ArrayList<>();
		}

		return this.routes;

	}

	// Setters -----------------------------------------------------------------------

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

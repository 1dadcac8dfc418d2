/*
 * Maps concentrator configuration as four optional parts: network interfaces, any number of proxy
 * server entries, time synchronisation and extra services. Any part may be absent, and its getter
 * then returns null, except the proxy list, which is created empty on demand. @Order writes the
 * children as networkInterfaces, proxyServers, timeSync, extraService, which differs from the
 * order in which the fields are declared.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "networkInterfaces", "proxyServers", "timeSync", "extraService" })
@Root(name = "DmConfigDataConcentrator")
public class DmConfigDataConcentrator {

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "extraService", required = false)
	private DmConfigExtraService extraService;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "networkInterfaces", required = false)
	private DmConfigNetworkInterfaces networkInterfaces;

	// Inline list: each DmConfigProxyServer appears as its own "proxyServers" element directly
	// inside the concentrator element, with no wrapper.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(name = "proxyServers", entry = "proxyServers", inline = true, required = false)
	private List<DmConfigProxyServer> proxyServers;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "timeSync", required = false)
	private DmConfigTimeSync timeSync;

	public DmConfigExtraService getExtraService() {
		return extraService;
	}

	public DmConfigNetworkInterfaces getNetworkInterfaces() {
		return networkInterfaces;
	}

	// Lazily stores an empty list, so the result is never null and additions go into this object.
	public List<DmConfigProxyServer> getProxyServers() {
		if (proxyServers == null) {
			proxyServers = new ArrayList<DmConfigProxyServer>();
		}

		return proxyServers;
	}

	public DmConfigTimeSync getTimeSync() {
		return timeSync;
	}

	public void setExtraService(DmConfigExtraService extraService) {
		this.extraService = extraService;
	}

	public void setNetworkInterfaces(DmConfigNetworkInterfaces networkInterfaces) {
		this.networkInterfaces = networkInterfaces;
	}

	public void setProxyServers(List<DmConfigProxyServer> proxyServers) {
		this.proxyServers = proxyServers;
	}

	public void setTimeSync(DmConfigTimeSync timeSync) {
		this.timeSync = timeSync;
	}

}

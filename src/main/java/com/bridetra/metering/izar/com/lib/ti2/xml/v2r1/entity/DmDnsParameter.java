/*
 * Maps DNS settings for Simple XML as two optional inline lists, with dnsOptions written before
 * dnsServers and servers kept as plain strings.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDnsParameter")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"dnsOptions", "dnsServers"})
public class DmDnsParameter {

	@ElementList(entry = "dnsOptions", inline = true, required = false, name = "dnsOptions")
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmOption> dnsOptions;

	// Each server becomes its own dnsServers element, with the string as its text.
	@ElementList(entry = "dnsServers", inline = true, required = false, name = "dnsServers")
	@Namespace(reference = "http://www.vendor.example/")
	private List<String> dnsServers;

	// Creates and stores an empty list when the field is null, so callers can add entries without
	// a null check; getDnsServers works the same way.
	public List<DmOption> getDnsOptions() {
		if (this.dnsOptions == null) {
			this.dnsOptions = new java.util.ArrayList<>();
		}
		return this.dnsOptions;
	}

	public List<String> getDnsServers() {
		if (this.dnsServers == null) {
			this.dnsServers = new java.util.ArrayList<>();
		}
		return this.dnsServers;
	}

	public void setDnsOptions(List<DmOption> newVal) {
		this.dnsOptions = newVal;
	}

	public void setDnsServers(List<String> newVal) {
		this.dnsServers = newVal;
	}
}

package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Java class for DmDnsParameter complex type.
 */
@Root(name = "DmDnsParameter")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "dnsOptions", "dnsServers" }, attributes = {})
public class DmDnsParameter {

	// Inline list: each option is its own "dnsOptions" element placed directly under the parent,
	// with no wrapper. The list is optional, so a document without any options leaves the field
	// null until the getter is called.
	@ElementList(entry = "dnsOptions", required = false, inline = true, name = "dnsOptions")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmOption> dnsOptions;

	// Same inline layout as dnsOptions. Per @Order, every "dnsServers" entry is written after all
	// the options. The entries are plain strings and are not checked here.
	@ElementList(entry = "dnsServers", required = false, inline = true, name = "dnsServers")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> dnsServers;

	/**
	 * Gets the value of the dnsOptions property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside this object.
	 * </p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDnsOptions().add(newItem);
	 * </pre>
	 * </p>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DmOption }
	 * </p>
	 * 
	 * 
	 * @return The value of the dnsOptions property.
	 */
	public List<DmOption> getDnsOptions() {
		// The list is created on first access, so callers never get null. A null passed to the
		// setter is replaced by a new empty list on the next get.
		if (dnsOptions == null) {
			dnsOptions = new ArrayList<DmOption>();
		}
		return this.dnsOptions;
	}

	/**
	 * Gets the value of the dnsServers property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside this object.
	 * </p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDnsServers().add(newItem);
	 * </pre>
	 * </p>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * </p>
	 * 
	 * 
	 * @return The value of the dnsServers property.
	 */
	public List<String> getDnsServers() {
		if (dnsServers == null) {
			dnsServers = new ArrayList<String>();
		}
		return this.dnsServers;
	}

	/**
	 * Sets the value of the dnsOptions property.
	 */
	public void setDnsOptions(List<DmOption> dnsOptions) {
		this.dnsOptions = dnsOptions;
	}

	/**
	 * Sets the value of the dnsServers property.
	 */
	public void setDnsServers(List<String> dnsServers) {
		this.dnsServers = dnsServers;
	}
}

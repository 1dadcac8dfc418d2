/*
 * Describes one network interface as ordered XML child elements. These cover its name, alias and
 * enabled flag, the DHCP choice, the IP address and mask, and optional wireless LAN or cellular
 * WAN option blocks. Only name and enabled are required, and the rest read back as null when
 * absent. Addresses and masks are kept as raw strings with no format check in this class, and the
 * two option blocks are nested objects bound by their own classes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(attributes={}, elements={"name", "alias", "enabled", "dhcpEnabled", "ipAddr", "ipMask", "wlanOptions", "cellularWanOptions"})
@Root(name="DmNetworkIface")
public class DmNetworkIface {
	@Element(name="alias", required=false)
	@Namespace(reference="http://www.vendor.example/")
	private String alias;
	
	// Both option blocks are optional and independent, so an interface may carry either, both or
	// neither.
	@Element(name="cellularWanOptions", required=false)
	@Namespace(reference="http://www.vendor.example/")
	private DmCellularWanOptions cellularWanOptions;
	
	// Optional; null means the element was absent, which is distinct from false.
	@Element(name="dhcpEnabled", required=false)
	@Namespace(reference="http://www.vendor.example/")
	private Boolean dhcpEnabled;
	
	// Boxed Boolean, so an unset value stays null in memory, though reading requires the element
	// to be present.
	@Element(name="enabled", required=true)
	@Namespace(reference="http://www.vendor.example/")
	private Boolean enabled;
	
	@Element(name="ipAddr", required=false)
	@Namespace(reference="http://www.vendor.example/")
	private String ipAddr;
	
	@Element(name="ipMask", required=false)
	@Namespace(reference="http://www.vendor.example/")
	private String ipMask;
	
	@Element(name="name", required=true)
	@Namespace(reference="http://www.vendor.example/")
	private String name;

	
	@Element(name="wlanOptions", required=false)
	@Namespace(reference="http://www.vendor.example/")
	private DmWLanOptions wlanOptions;

	public String getAlias() {
		return alias;
	}

	public DmCellularWanOptions getCellularWanOptions() {
		return cellularWanOptions;
	}

	public Boolean getDhcpEnabled() {
		return dhcpEnabled;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public String getIpMask() {
		return ipMask;
	}

	public String getName() {
		return name;
	}

	public DmWLanOptions getWlanOptions() {
		return wlanOptions;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setCellularWanOptions(DmCellularWanOptions cellularWanOptions) {
		this.cellularWanOptions = cellularWanOptions;
	}

	public void setDhcpEnabled(Boolean dhcpEnabled) {
		this.dhcpEnabled = dhcpEnabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	public void setIpMask(String ipMask) {
		this.ipMask = ipMask;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWlanOptions(DmWLanOptions wlanOptions) {
		this.wlanOptions = wlanOptions;
	}

}

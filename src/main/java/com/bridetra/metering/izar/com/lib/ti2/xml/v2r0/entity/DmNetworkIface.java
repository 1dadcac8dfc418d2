/*
 * Maps one network interface's settings to XML with the Simple XML framework, all as namespaced
 * child elements in @Order sequence. name and enabled are required. The alias, the DHCP flag, the
 * address, the mask and the WLAN and cellular option objects are optional and stay null when
 * absent. Both option objects can be set at once, and nothing here ties them to each other or to
 * the DHCP flag.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmNetworkIface")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
	attributes = {},
	elements = {"name", "alias", "enabled", "dhcpEnabled", "ipAddr", "ipMask", "wlanOptions", "cellularWanOptions" }
)
public class DmNetworkIface {

    // Required element; an interface without it fails to deserialize.
    @Element(name = "name", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String name;
    
    @Element(name = "alias", required = false)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String alias;
    
    // Required on read, but it is a Boolean wrapper. On an object built in code it can still be
    // null, and unboxing that null throws.
    @Element(name = "enabled", required = true)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean enabled;
    
    // Optional Boolean that is null when absent, which is distinct from false.
    @Element(name = "dhcpEnabled", required = false)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean dhcpEnabled;
    
    // ipAddr and ipMask are plain strings that are not parsed or checked as addresses.
    @Element(name = "ipAddr", required = false)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String ipAddr;
    
    @Element(name = "ipMask", required = false)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String ipMask;
    
    // Optional nested object that stays null when the element is missing, as does
    // cellularWanOptions.
    @Element(name = "wlanOptions", required = false)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private DmWLanOptions wlanOptions;
    
    @Element(name = "cellularWanOptions", required = false)
   	@Namespace(reference = "http://www.bridetra-metering.com/")
    private DmCellularWanOptions cellularWanOptions;
	
    public DmNetworkIface() {    	
    }
    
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

/*
 * Maps DmGwOsNetworkInterface, one network interface entry, for the Simple XML framework. It holds
 * a required name, enabled flag, type and role; optional lan, wlan and wwan sections; and repeated
 * metadata and current IP strings. The list getters create empty lists on demand, and every other
 * accessor only reads or writes its field.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmGwOsNetworkInterface")
@Order(
		elements = {
			"metaData",
			"name",
			"enabled",
			"type",
			"role",
			"lan",
			"wlan",
			"wwan",
			"currentIps"
		}, 
		attributes = {
			
		}
)

public class DmGwOsNetworkInterface {
	
	// Each IP is a string in its own currentIps element; no parsing or format check is done here,
	// so any text is accepted.
	@ElementList(name = "currentIps", entry = "currentIps", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<String> currentIps;
	
	// The four required elements (enabled, name, role, type) must all appear on read, or
	// deserialization fails.
	@Element(name = "enabled", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Boolean enabled;
	
	// lan, wlan and wwan are independent and optional; nothing here limits how many are set or
	// ties them to the type value.
	@Element(name = "lan", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmLANInterface lan;
	
	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmTaggedValue> metaData;
	
	@Element(name = "name", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private String name;
	
	@Element(name = "role", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmEnumNetworkInterfaceRole role;
	
	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmEnumNetworkInterfaceType type;
	
	@Element(name = "wlan", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmWLANInterface wlan;
	
	@Element(name = "wwan", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmWWANInterface wwan;
	
	public List<String> getCurrentIps() {

		if (this.currentIps == null)
			this.currentIps = new ArrayList<String>();

		return currentIps;
	}
	
	// Returns the boxed Boolean, which is null on an object built in code until setEnabled is
	// called; unboxing it then throws NullPointerException.
	public Boolean getEnabled() {
		return enabled;
	}

	public DmLANInterface getLan() {
		return lan;
	}

	public List<DmTaggedValue> getMetaData() {
		
		if (this.metaData == null)
			this.metaData = new ArrayList<DmTaggedValue>();
		
		return metaData;
	}
	
	public String getName() {
		return name;
	}

	public DmEnumNetworkInterfaceRole getRole() {
		return role;
	}

	public DmEnumNetworkInterfaceType getType() {
		return type;
	}

	public DmWLANInterface getWlan() {
		return wlan;
	}

	public DmWWANInterface getWwan() {
		return wwan;
	}

	public void setCurrentIps(List<String> currentIps) {
		this.currentIps = currentIps;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public void setLan(DmLANInterface lan) {
		this.lan = lan;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRole(DmEnumNetworkInterfaceRole role) {
		this.role = role;
	}

	public void setType(DmEnumNetworkInterfaceType type) {
		this.type = type;
	}

	public void setWlan(DmWLANInterface wlan) {
		this.wlan = wlan;
	}

	public void setWwan(DmWWANInterface wwan) {
		this.wwan = wwan;
	}
	
}

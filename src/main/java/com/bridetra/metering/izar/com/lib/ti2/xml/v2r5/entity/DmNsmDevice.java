/*
 * Maps the DmNsmDevice element. It has a required uid, an optional name attribute, inline metaData
 * and tenants lists, and optional mioty, lora, loraJoin and appLayer child objects. The Order
 * annotation sets the output order to metaData, uid, tenants, mioty, lora, loraJoin, appLayer,
 * whatever the order of the fields. Both list getters create an empty list when none is set.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "uid", "tenants", "mioty", "lora", "loraJoin", "appLayer"}, attributes = {"name"})
@Root(name="DmNsmDevice")
public class DmNsmDevice {
	
	// All four child objects are optional, and any that are null are left out. Nothing here
	// requires at least one of them to be set.
	@Element(name = "appLayer", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmNsmDeviceApplicationLayer appLayer;

	@Element(name = "lora", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmNsmDeviceLoRa lora;
	
	@Element(name = "loraJoin", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmNsmDeviceLoRaJoin loraJoin;

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;
	
	@Element(name = "mioty", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmNsmDeviceMioty mioty;
	
	@Attribute(name = "name", required = false)
	private String name;
	
	// Inline list of strings: each value is written as its own tenants element after uid. For
	// example, the values a and b give two tenants elements.
	@ElementList(name = "tenants", entry = "tenants", inline = true, required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<String> tenants;

	// The only required member. It is written right after metaData, and reading fails if it is
	// missing.
	@Element(name = "uid", required = true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String uid;

	public DmNsmDeviceApplicationLayer getAppLayer() {
		return appLayer;
	}

	public DmNsmDeviceLoRa getLora() {
		return lora;
	}

	public DmNsmDeviceLoRaJoin getLoraJoin() {
		return loraJoin;
	}

	// Creates and stores an empty list when none exists, so this getter never returns null.
	public List<DmTaggedValue> getMetaData() {
		if (metaData==null)
			metaData = new ArrayList<DmTaggedValue>();		
		return metaData;
	}

	public DmNsmDeviceMioty getMioty() {
		return mioty;
	}

	public String getName() {
		return name;
	}

	// Uses the same lazy creation as getMetaData, so tenants can be appended without a null check.
	public List<String> getTenants() {
		if (tenants==null)
			tenants = new ArrayList<String>();
		return tenants;
	}

	public String getUid() {
		return uid;
	}

	public void setAppLayer(DmNsmDeviceApplicationLayer appLayer) {
		this.appLayer = appLayer;
	}

	public void setLora(DmNsmDeviceLoRa lora) {
		this.lora = lora;
	}

	public void setLoraJoin(DmNsmDeviceLoRaJoin loraJoin) {
		this.loraJoin = loraJoin;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setMioty(DmNsmDeviceMioty mioty) {
		this.mioty = mioty;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTenants(List<String> tenants) {
		this.tenants = tenants;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}

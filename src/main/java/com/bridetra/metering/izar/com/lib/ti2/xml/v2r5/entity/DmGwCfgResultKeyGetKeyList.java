/*
 * Maps DmGwCfgResult_Key_GetKeyList, a named result carrying repeated devices and metaData
 * entries, for the Simple XML framework; both list getters create and keep an empty list when the
 * field is null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmGwCfgResult_Key_GetKeyList")
@Order(
		elements = {
			"metaData",			
			"devices"
		}, 
		attributes = {
			"name"
		}
)

public class DmGwCfgResultKeyGetKeyList {

	// Each DmNsmDevice is written as a sibling devices element after any metaData elements, as the
	// order above sets; with none on read the field stays null.
	@ElementList(name = "devices", entry = "devices", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmNsmDevice> devices;
	
	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmTaggedValue> metaData;
	
	@Attribute(name = "name", required = false)
	private String name;

	public List<DmNsmDevice> getDevices() {

		if (this.devices == null)
			this.devices = new ArrayList<DmNsmDevice>();

		return devices;
	}
	
	public List<DmTaggedValue> getMetaData() {

		if (this.metaData == null)
			this.metaData = new ArrayList<DmTaggedValue>();

		return metaData;
	}
	
	public String getName() {
		return name;
	}

	// Stores the caller's list itself, so later changes to it show up here; passing null brings
	// back the lazy empty list on the next get.
	public void setDevices(List<DmNsmDevice> devices) {
		this.devices = devices;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}

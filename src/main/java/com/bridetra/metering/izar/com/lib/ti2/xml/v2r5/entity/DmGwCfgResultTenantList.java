/*
 * Maps DmGwCfgResult_Tenant_List for the Simple XML framework, holding a name attribute and two
 * repeated child lists, metadata and tenant descriptions; its list getters create an empty list on
 * demand, so they never return null.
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
@Root(name = "DmGwCfgResult_Tenant_List")
@Order(
		elements = {
			"metaData",			
			"tenants"
		}, 
		attributes = {
			"name"
		}
)

public class DmGwCfgResultTenantList {
	
	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmTaggedValue> metaData;
	
	@Attribute(name = "name", required = false)
	private String name;
	
	// Inline list: each DmTenantDesc is its own tenants element after the metaData elements; if
	// there are none, the field stays null after reading.
	@ElementList(name = "tenants", entry = "tenants", inline = true, required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmTenantDesc> tenants;
	
	public List<DmTaggedValue> getMetaData() {

		if (this.metaData == null)
			this.metaData = new ArrayList<DmTaggedValue>();

		return metaData;
	}
	
	public String getName() {
		return name;
	}

	public List<DmTenantDesc> getTenants() {

		// Calling this getter sets the field, so an instance read with no tenants holds an empty
		// list afterwards.
		if (this.tenants == null)
			this.tenants = new ArrayList<DmTenantDesc>();

		return tenants;
	}
	
	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTenants(List<DmTenantDesc> tenants) {
		this.tenants = tenants;
	}
	
}

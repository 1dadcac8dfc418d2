/*
 * Maps DmGwCfgResult_Tenant, a container for up to three optional tenant results (plugin listing,
 * config step execution, tenant listing), for the Simple XML framework; it has no attributes, and
 * its accessors only get and set the fields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmGwCfgResult_Tenant")
@Order(
		elements = {
			"listPlugins",
			"execCfgStep",
			"listTenants"
		},
		attributes = {

		}
)

public class DmGwCfgResultTenant {

	// Every child is optional and typed with a DmGwCfgAction class; a child missing from the input
	// leaves its field null.
	@Element(name = "execCfgStep", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgActionTenantExecCfgStep execCfgStep;
	
	@Element(name = "listPlugins", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgActionTenantListPlugins listPlugins;
	
	@Element(name = "listTenants", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmGwCfgActionTenantList listTenants;
	
	public DmGwCfgActionTenantExecCfgStep getExecCfgStep() {
		return execCfgStep;
	}

	public DmGwCfgActionTenantListPlugins getListPlugins() {
		return listPlugins;
	}

	public DmGwCfgActionTenantList getListTenants() {
		return listTenants;
	}

	public void setExecCfgStep(DmGwCfgActionTenantExecCfgStep execCfgStep) {
		this.execCfgStep = execCfgStep;
	}

	public void setListPlugins(DmGwCfgActionTenantListPlugins listPlugins) {
		this.listPlugins = listPlugins;
	}

	public void setListTenants(DmGwCfgActionTenantList listTenants) {
		this.listTenants = listTenants;
	}
	
}

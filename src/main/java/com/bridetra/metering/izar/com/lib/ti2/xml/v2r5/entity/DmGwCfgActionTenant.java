/*
 * Groups the tenant-level configuration actions into one element with three optional children:
 * listPlugins, execCfgStep and listTenants. Each child is a separate mapped type, and the
 * Persister reads or writes whichever ones are present. Nothing here limits how many are set, so
 * none, one or all three can appear, in the order @Order gives. The accessors only store and
 * return references.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = {}, elements = {
		"listPlugins",
		"execCfgStep",
		"listTenants"})
@Root(name = "DmGwCfgAction_Tenant")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionTenant {

	// required=false on all three children means a missing element leaves the field null on read,
	// and a null field is left out on write.
	@Element(name = "listPlugins", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgActionTenantListPlugins listPlugins;

	@Element(name = "execCfgStep", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmGwCfgActionTenantExecCfgStep execCfgStep;

	@Element(name = "listTenants", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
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

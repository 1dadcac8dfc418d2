/*
 * Maps an upsert-key-list request holding a sequence of DmNsmDevice entries, each written inline
 * as a devices element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = {}, elements = {
		"devices"})
@Root(name = "DmGwCfgAction_Key_UpsertKeyList")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionKeyUpsertKeyList {

	@ElementList(entry = "devices", inline = true, name = "devices", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmNsmDevice> devices;

	// Creates the list on first use and returns the stored reference, so devices added to it are
	// what the Persister writes.
	public List<DmNsmDevice> getDevices() {
		if (devices == null) {
			devices = new ArrayList<DmNsmDevice>();
		}
		return this.devices;
	}

	public void setDevices(List<DmNsmDevice> devices) {
		this.devices = devices;
	}
}

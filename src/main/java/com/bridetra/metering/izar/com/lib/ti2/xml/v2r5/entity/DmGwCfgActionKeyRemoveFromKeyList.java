/*
 * Maps a remove-from-key-list request that holds only a sequence of device identifier strings,
 * each written as an inline devices element.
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
@Root(name = "DmGwCfgAction_Key_RemoveFromKeyList")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionKeyRemoveFromKeyList {

	@ElementList(entry = "devices", inline = true, name = "devices", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> devices;

	// Creates and keeps an empty list when none is set, so callers can add identifiers directly;
	// an empty list writes no devices elements.
	public List<String> getDevices() {
		if (devices == null) {
			devices = new ArrayList<String>();
		}
		return this.devices;
	}

	public void setDevices(List<String> devices) {
		this.devices = devices;
	}
}

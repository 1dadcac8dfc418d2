/*
 * Maps DmDevicePolicyTemplate, which pairs a DmDataHandlingPolicy with a list of device UID
 * prefixes instead of the exact UIDs used by DmDevicePolicy. Both children are declared required,
 * and the prefix list is created lazily by its getter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDevicePolicyTemplate")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "deviceUidPrefix", "policy" }, attributes = {})
public class DmDevicePolicyTemplate {

	// Every prefix is written as a separate deviceUidPrefix element; the class stores the strings
	// and does no prefix matching itself.
	@ElementList(entry = "deviceUidPrefix", inline = true, required = true, name = "deviceUidPrefix")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> deviceUidPrefix;

	@Element(name = "policy", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDataHandlingPolicy policy;

	// Never returns null: a missing list is replaced with a new empty one that stays attached to
	// this object.
	public List<String> getDeviceUidPrefix() {
		if (deviceUidPrefix == null) {
			deviceUidPrefix = new ArrayList<String>();
		}
		return deviceUidPrefix;
	}

	public DmDataHandlingPolicy getPolicy() {
		return policy;
	}

	public void setDeviceUidPrefix(List<String> deviceUidPrefix) {
		this.deviceUidPrefix = deviceUidPrefix;
	}

	public void setPolicy(DmDataHandlingPolicy policy) {
		this.policy = policy;
	}

}

/*
 * Pairs one or more device UIDs, written as repeated deviceUid elements, with a single data
 * handling policy element; both are marked required.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Data handling policy for a list of device UIDs
 * 
 */
@Root(name = "DmDevicePolicy")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {
		"deviceUid",
		"policy"
})
public class DmDevicePolicy {


	// Each UID is a plain string entry. The class does no deduplication, so a UID listed twice
	// stays twice.
	@ElementList(inline = true, entry = "deviceUid", name = "deviceUid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> deviceUid;

	@Element(name = "policy", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDataHandlingPolicy policy;


	public DmDevicePolicy() {
		super();
	}

	// Creates and keeps an empty list on the first call, letting callers add UIDs before setting
	// the policy.
	public List<String> getDeviceUid() {
		if (deviceUid == null) {
			deviceUid = new ArrayList<>();
		}
		return deviceUid;
	}

	public DmDataHandlingPolicy getPolicy() {
		return policy;
	}

	public void setDeviceUid(List<String> deviceUid) {
		this.deviceUid = deviceUid;
	}

	public void setPolicy(DmDataHandlingPolicy policy) {
		this.policy = policy;
	}


}

/*
 * Has the same shape as DmDevicePolicy, but its repeated deviceUidPrefix strings name UID
 * prefixes. A single required policy element applies to all of them.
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
 * Data handling policy for device UIDs specified by prefix
 * 
 */
@Root(name = "DmDevicePolicyTemplate")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {
		"deviceUidPrefix",
		"policy"
})
public class DmDevicePolicyTemplate {


	// Prefixes are stored exactly as read, with no trimming or deduplication. No matching against
	// device UIDs happens in this class.
	@ElementList(inline = true, entry = "deviceUidPrefix", name = "deviceUidPrefix", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> deviceUidPrefix;

	@Element(name = "policy", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDataHandlingPolicy policy;


	public DmDevicePolicyTemplate() {
		super();
	}

	// Lazy creation lets a template built in code be filled with prefixes through this getter
	// before it is written.
	public List<String> getDeviceUidPrefix() {
		if (deviceUidPrefix == null) {
			deviceUidPrefix = new ArrayList<>();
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

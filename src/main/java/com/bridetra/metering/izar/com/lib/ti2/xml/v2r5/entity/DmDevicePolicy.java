/*
 * Binds a DmDataHandlingPolicy to one or more device UIDs within the DmDevicePolicy element. Both
 * children are marked required, unlike the optional lists of the other entities here, and the UID
 * list is created on demand by its getter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDevicePolicy")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "deviceUid", "policy" }, attributes = {})
public class DmDevicePolicy {

	// Each UID appears as its own deviceUid element directly under the parent, with no wrapping
	// container.
	@ElementList(entry = "deviceUid", inline = true, required = true, name = "deviceUid")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> deviceUid;

	@Element(name = "policy", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDataHandlingPolicy policy;

	// Returns the live list, creating it empty if none was read or set, so callers can append
	// UIDs.
	public List<String> getDeviceUid() {
		if (deviceUid == null) {
			deviceUid = new ArrayList<String>();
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

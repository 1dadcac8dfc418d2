/*
 * Carries a list of received devices as repeated device children, plus two optional integer
 * attributes, deviceClearanceTime and overallCount, with the attributes written first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmReceptionList")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "deviceClearanceTime", "overallCount" }, elements = { "device" })
public class DmReceptionList {

	// Not required and inline, so a list with no device children reads without error, and the
	// entries sit directly under DmReceptionList with no wrapper.
	@ElementList(entry = "device", name = "device", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmReceptionListDevice> device;
	@Attribute(name = "deviceClearanceTime", required = false)
	private Integer deviceClearanceTime;
	@Attribute(name = "overallCount", required = false)
	private Integer overallCount;

	public List<DmReceptionListDevice> getDevice() {
		// Replaces a null list, which is what a reception list with no devices leaves behind, with
		// a new empty one stored in the field, so callers can iterate or add without a null check.
		if (this.device == null) {
			this.device = new ArrayList<DmReceptionListDevice>();
		}
		return this.device;
	}

	public Integer getDeviceClearanceTime() {
		return this.deviceClearanceTime;
	}

	public Integer getOverallCount() {
		return this.overallCount;
	}

	public void setDevice(List<DmReceptionListDevice> device) {
		this.device = device;
	}

	public void setDeviceClearanceTime(Integer deviceClearanceTime) {
		this.deviceClearanceTime = deviceClearanceTime;
	}

	public void setOverallCount(Integer overallCount) {
		this.overallCount = overallCount;
	}

}

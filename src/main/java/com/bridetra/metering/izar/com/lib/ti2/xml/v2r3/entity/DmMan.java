/*
 * Maps a record for one device. It is identified by the required device id, device type and serial
 * number attributes, and it has an optional storage id and timestamp and a required inline list of
 * DmManValue entries. Simple XML reads the entries into the list, and getValues returns it,
 * supplying an empty list when none was set.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMan")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "values" }, attributes = { "storageId", "deviceType", "deviceId", "ts", "serialNo" })
public class DmMan {

	@Attribute(name = "deviceId", required = true)
	private String deviceId;

	@Attribute(name = "deviceType", required = true)
	private String deviceType;

	@Attribute(name = "serialNo", required = true)
	private String serialNo;

	// Optional here, unlike the required storage id on the location and license records.
	@Attribute(name = "storageId", required = false)
	private Long storageId;

	@Attribute(name = "ts", required = false)
	private String ts;

	// Required inline list: each entry is a values element placed directly under the root, so the
	// list name and the entry name are the same.
	@ElementList(name = "values", inline = true, required = true, entry = "values")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmManValue> values;

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public Long getStorageId() {
		return storageId;
	}

	public String getTs() {
		return ts;
	}

	// Returns the live list, creating it first if it is null; adding to it changes what is
	// written.
	public List<DmManValue> getValues() {
		if (this.values == null) {
			this.values = new ArrayList<DmManValue>();
		}
		return values;
	}

	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceType(final String deviceType) {
		this.deviceType = deviceType;
	}

	public void setSerialNo(final String serialNo) {
		this.serialNo = serialNo;
	}

	public void setStorageId(final Long storageId) {
		this.storageId = storageId;
	}

	public void setTs(final String ts) {
		this.ts = ts;
	}

	public void setValues(final List<DmManValue> values) {
		this.values = values;
	}

}

/*
 * Maps the DmMan XML element for the Simple XML framework, which reads and writes it through the
 * annotations. Three required attributes and an optional storage id identify a device. Its
 * readings follow as a repeated inline list of DmManValue elements. With strict set, reading
 * rejects any attribute or element not mapped here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMan", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "storageId", "deviceType", "deviceId", "serialNo" }, elements = { "values" })
public class DmMan {
	@Attribute(name = "storageId", required = false)
	private Long storageId;
	@Attribute(name = "deviceType", required = true)
	private String deviceType;
	@Attribute(name = "deviceId", required = true)
	private String deviceId;
	@Attribute(name = "serialNo", required = true)
	private String serialNo;

	// Inline means each entry is written as a sibling "values" element directly inside DmMan, with
	// no wrapping list element; being required, the framework treats its absence as an error.
	@ElementList(inline = true, entry = "values", name = "values", required = true)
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

	// Creates and stores an empty list on first access when none was set or read, so callers can
	// append through the returned list and later calls get the same instance.
	public List<DmManValue> getValues() {
		if (null == values) {
			values = new ArrayList<>();
		}
		return values;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setStorageId(Long storageId) {
		this.storageId = storageId;
	}

	// Stores the caller's list reference itself; passing null makes the next getValues call create
	// a new empty list.
	public void setValues(List<DmManValue> values) {
		this.values = values;
	}
}

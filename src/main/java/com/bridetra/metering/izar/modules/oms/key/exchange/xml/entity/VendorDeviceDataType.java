/*
 * Wraps a list of DeviceData entries. The root element uses the key-exchange namespace reference,
 * while each inline DeviceData entry uses the vendor namespace reference.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace.DeviceData;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "VendorDeviceDataType")
@Namespace(reference = "http://localhost/OMS_KEY_EXCH_v2_1")
public class VendorDeviceDataType {
	/**
	 * List of devices.
	 */
	@ElementList(entry = "DeviceData", inline = true, name = "DeviceData", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private List<DeviceData> deviceData;

	/**
	 * Creates and stores an empty list when none was read or set, so callers can add devices to
	 * the returned list directly.
	 */
	public List<DeviceData> getDeviceData() {
		if (deviceData == null) {
			deviceData = new ArrayList<DeviceData>();
		}
		return this.deviceData;
	}

	public void setDeviceData(List<DeviceData> value) {
		this.deviceData = value;
	}
}

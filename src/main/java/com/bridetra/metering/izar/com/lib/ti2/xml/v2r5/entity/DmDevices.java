/*
 * Maps a DmDevices element that holds two repeated, unwrapped child lists: device entries and
 * dataConcentrator entries. Each entry is a nested class with an id attribute and its own inline
 * list of DmKey keys. Both lists are optional on read, and @Order writes all device entries before
 * any dataConcentrator entry even though the fields are declared the other way round. Each list
 * getter creates an empty list on first use, so code can fill an instance by adding to getDevice()
 * or getDataConcentrator() without calling a setter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDevices")
@Order(attributes = {}, elements = { "device", "dataConcentrator" })
@Namespace(reference = "http://www.vendor.example/")
public class DmDevices {

	// With inline = true each item appears as a sibling dataConcentrator element directly under
	// DmDevices, with no wrapping element.
	@ElementList(entry = "dataConcentrator", inline = true, name = "dataConcentrator", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DataConcentrator> dataConcentrator;

	@ElementList(entry = "device", inline = true, name = "device", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<Device> device;

	public List<DataConcentrator> getDataConcentrator() {
		if (dataConcentrator == null) {
			dataConcentrator = new ArrayList<>();
		}
		return this.dataConcentrator;
	}

	public List<Device> getDevice() {
		if (device == null) {
			device = new ArrayList<>();
		}
		return this.device;
	}

	public void setDataConcentrator(List<DataConcentrator> value) {
		this.dataConcentrator = value;
	}

	public void setDevice(List<Device> value) {
		this.device = value;
	}

	@Root(name = "dataConcentrator")
	@Order(attributes = { "dataConcentratorId", }, elements = { "keys" })
	@Namespace(reference = "http://www.vendor.example/")
	public static class DataConcentrator {

		// Required, so a dataConcentrator entry without this attribute fails to deserialize.
		@Attribute(name = "dataConcentratorId", required = true)
		private String dataConcentratorId;

		@ElementList(entry = "keys", inline = true, name = "keys", required = false)
		@Namespace(reference = "http://www.vendor.example/")
		private List<DmKey> keys;

		public String getDataConcentratorId() {
			return dataConcentratorId;
		}

		// Same lazy creation as the outer getters: the returned list is the field itself.
		public List<DmKey> getKeys() {
			if (keys == null) {
				keys = new ArrayList<>();
			}
			return this.keys;
		}

		public void setDataConcentratorId(String value) {
			this.dataConcentratorId = value;
		}

		public void setKeys(List<DmKey> value) {
			this.keys = value;
		}

	}

	@Root(name = "device")
	@Order(attributes = { "pairedNumber", "deviceId" }, elements = { "keys" })
	@Namespace(reference = "http://www.vendor.example/")
	public static class Device {

		// Optional, unlike deviceId; getPairedNumber returns null when the attribute is absent.
		@Attribute(name = "pairedNumber", required = false)
		private String pairedNumber;

		@Attribute(name = "deviceId", required = true)
		private String deviceId;

		@ElementList(entry = "keys", inline = true, name = "keys", required = false)
		@Namespace(reference = "http://www.vendor.example/")
		private List<DmKey> keys;

		public String getDeviceId() {
			return deviceId;
		}

		public List<DmKey> getKeys() {
			if (keys == null) {
				keys = new ArrayList<>();
			}
			return this.keys;
		}

		public String getPairedNumber() {
			return pairedNumber;
		}

		public void setDeviceId(String value) {
			this.deviceId = value;
		}

		public void setKeys(List<DmKey> value) {
			this.keys = value;
		}

		public void setPairedNumber(String value) {
			this.pairedNumber = value;
		}
	}
}

/*
 * Maps a collection of key sets for Simple XML. The document holds repeated device elements
 * followed by repeated dataConcentrator elements, each identified by a required id attribute and
 * carrying an optional inline list of DmKey entries. Both outer lists are optional, so an empty
 * DmDevices reads and writes as a bare element. The two nested classes mirror each other,
 * differing only in the optional pairedNumber attribute on Device. Every list getter creates its
 * list on first access.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDevices")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"device", "dataConcentrator"})
public class DmDevices {

	// Declared before device, yet written after it, because the class-level order lists device
	// first.
	@ElementList(entry = "dataConcentrator", inline = true, required = false, name = "dataConcentrator")
	@Namespace(reference = "http://www.vendor.example/")
	private List<DataConcentrator> dataConcentrator;

	@ElementList(entry = "device", inline = true, required = false, name = "device")
	@Namespace(reference = "http://www.vendor.example/")
	private List<Device> device;

	// Returns the stored list, first replacing null with an empty one, so additions made by the
	// caller survive until serialization.
	public List<DataConcentrator> getDataConcentrator() {
		if (this.dataConcentrator == null) {
			this.dataConcentrator = new java.util.ArrayList<>();
		}
		return this.dataConcentrator;
	}

	public List<Device> getDevice() {
		if (this.device == null) {
			this.device = new java.util.ArrayList<>();
		}
		return this.device;
	}

	public void setDataConcentrator(List<DataConcentrator> newVal) {
		this.dataConcentrator = newVal;
	}

	public void setDevice(List<Device> newVal) {
		this.device = newVal;
	}

	
	@Root(name = "dataConcentrator")
	@Namespace(reference = "http://www.vendor.example/")
	@Order(elements = {"keys"}, attributes = {"dataConcentratorId"})
	public static class DataConcentrator {

		// Required, so reading a dataConcentrator element without this attribute fails, and so
		// does writing one whose id is null.
		@Attribute(name = "dataConcentratorId", required = true)
		private String dataConcentratorId;

		@ElementList(entry = "keys", inline = true, required = false, name = "keys")
		@Namespace(reference = "http://www.vendor.example/")
		private List<DmKey> keys;

		public String getDataConcentratorId() {
			return this.dataConcentratorId;
		}

		public List<DmKey> getKeys() {
			if (this.keys == null) {
				this.keys = new java.util.ArrayList<>();
			}
			return this.keys;
		}

		public void setDataConcentratorId(String newVal) {
			this.dataConcentratorId = newVal;
		}

		public void setKeys(List<DmKey> newVal) {
			this.keys = newVal;
		}

	}// end DataConcentrator

	@Root(name = "device")
	@Namespace(reference = "http://www.vendor.example/")
	@Order(elements = {"keys"}, attributes = {"pairedNumber","deviceId"})
	public static class Device {

		// Same rule as dataConcentratorId: reading fails when this attribute is missing.
		@Attribute(name = "deviceId", required = true)
		private String deviceId;

		@ElementList(entry = "keys", inline = true, required = false, name = "keys")
		@Namespace(reference = "http://www.vendor.example/")
		private List<DmKey> keys;

		@Attribute(name = "pairedNumber", required = false)
		private String pairedNumber;

		public String getDeviceId() {
			return this.deviceId;
		}

		// Same lazy creation as the outer getters, with each Device owning its own key list.
		public List<DmKey> getKeys() {
			if (this.keys == null) {
				this.keys = new java.util.ArrayList<>();
			}
			return this.keys;
		}

		public String getPairedNumber() {
			return this.pairedNumber;
		}

		public void setDeviceId(String newVal) {
			this.deviceId = newVal;
		}

		public void setKeys(List<DmKey> newVal) {
			this.keys = newVal;
		}

		public void setPairedNumber(String newVal) {
			this.pairedNumber = newVal;
		}
	}// end Device

}

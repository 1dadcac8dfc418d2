package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * IDs of all devices and data concentrators supported
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmDevices")
@Order(attributes = {}, elements = {
		"device", 
		"dataConcentrator" })
public class DmDevices {

	// Inline lists write each entry directly under DmDevices with no wrapper; Order puts all
	// device entries before all dataConcentrator entries.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(name = "device", inline = true, entry= "device", required = false)
	private List<Device> device;
	
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(name = "dataConcentrator", inline = true, entry= "dataConcentrator", required = false)
	private List<DataConcentrator> dataConcentrator;

	/**
	 * @return the dataConcentrator
	 */
	public List<DataConcentrator> getDataConcentrator() {
		// Never returns null. A missing list is replaced by an empty one stored in the field, so
		// callers can add to the returned list directly.
		if (dataConcentrator == null) {
			dataConcentrator = new ArrayList<>();
		}
		return dataConcentrator;
	}

	/**
	 * @return the device
	 */
	public List<Device> getDevice() {
		// Same lazy creation as getDataConcentrator; setting null resets the field and the next
		// call yields a fresh empty list.
		if (device == null) {
			device = new ArrayList<>();
		}
		return device;
	}

	/**
	 * @param dataConcentrator
	 *            the dataConcentrator to set
	 */
	public void setDataConcentrator(List<DataConcentrator> dataConcentrator) {
		this.dataConcentrator = dataConcentrator;
	}

	/**
	 * @param device
	 *            the device to set
	 */
	public void setDevice(List<Device> device) {
		this.device = device;
	}
	
	/**
	 * Data concentrator based key
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Root(name = "dataConcentrator")
	@Order(attributes = { "dataConcentratorId" }, elements = { "keys" })
	public static class DataConcentrator {

		// Required, so reading a dataConcentrator element without this attribute fails.
		@Attribute(name = "dataConcentratorId", required = true)
		private String dataConcentratorId;
		
		@Namespace(reference = "http://www.bridetra-metering.com/")
		@ElementList(name = "keys", inline = true, entry= "keys", required = false)
		private List<DmKey> keys;

		/**
		 * Mandatory: Data concentrator id
		 */
		public String getDataConcentratorId() {
			return dataConcentratorId;
		}

		/**
		 * Optional: Key references, if device specific keys are given.
		 */
		public List<DmKey> getKeys() {
			// Created on demand and stored, so the returned list is the live backing list.
			if (keys == null) {
				keys = new ArrayList<>();
			}
			return keys;
		}

		/**
		 * @param dataConcentratorId
		 *            the dataConcentratorId to set
		 */
		public void setDataConcentratorId(String dataConcentratorId) {
			this.dataConcentratorId = dataConcentratorId;
		}
		

		/**
		 * @param keys
		 *            the keys to set
		 */
		public void setKeys(List<DmKey> keys) {
			this.keys = keys;
		}

	}
	
	/**
	 * Device based key
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Root(name = "device")
	@Order(attributes = { "pairedNumber", "deviceId"}, elements = { "keys" })
	public static class Device {

		// Order writes pairedNumber first, then deviceId; only deviceId is required.
		@Attribute(name = "deviceId", required = true)
		private String deviceId;
		
		@Attribute(name = "pairedNumber", required = false)
		private String pairedNumber;
		
		@Namespace(reference = "http://www.bridetra-metering.com/")
		@ElementList(name = "keys", inline = true, entry = "keys", required = false)
		private List<DmKey> keys;

		/**
		 * Mandatory: Device id
		 */
		public String getDeviceId() {
			return deviceId;
		}

		/**
		 * Optional: Key references, if device specific keys are given.
		 */
		public List<DmKey> getKeys() {
			if (keys == null) {
				keys = new ArrayList<>();
			}
			return keys;
		}

		/**
		 * @return the pairedNumber
		 */
		public String getPairedNumber() {
			return pairedNumber;
		}

		/**
		 * @param deviceId
		 *            the deviceId to set
		 */
		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		/**
		 * @param keys
		 *            the keys to set
		 */
		public void setKeys(List<DmKey> keys) {
			this.keys = keys;
		}

		/**
		 * @param pairedNumber
		 *            the pairedNumber to set
		 */
		public void setPairedNumber(String pairedNumber) {
			this.pairedNumber = pairedNumber;
		}

	}

}

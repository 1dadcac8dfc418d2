package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Java class for DmDevices complex type.
 * <pre>
 * 	&lt;complexType name="DmDevices"&gt;
 *      &lt;sequence maxOccurs="unbounded" minOccurs="0"&gt;
 *        &lt;element name="device"&gt;
 *          &lt;complexType&gt;
 *            &lt;sequence minOccurs="0" maxOccurs="unbounded"&gt;
 *              &lt;element name="keys" type="DmKey" /&gt;
 *            &lt;/sequence&gt;
 *            &lt;attribute name="pairedNumber" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *            &lt;attribute name="deviceId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *          &lt;/complexType&gt;
 *        &lt;/element&gt;
 *        &lt;element name="dataConcentrator"&gt;
 *          &lt;complexType&gt;
 *            &lt;sequence minOccurs="0" maxOccurs="unbounded"&gt;
 *              &lt;element name="keys" type="DmKey" /&gt;
 *            &lt;/sequence&gt;
 *            &lt;attribute name="dataConcentratorId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *          &lt;/complexType&gt;
 *        &lt;/element&gt;
 *      &lt;/sequence&gt;
 *    &lt;/complexType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = { "device", "dataConcentrator" })
@Root(name = "DmDevices")
public class DmDevices {

	// Inline and optional: dataConcentrator entries sit directly under DmDevices, and a document
	// may contain none.
	@ElementList(entry = "dataConcentrator", inline = true, name = "dataConcentrator", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DataConcentrator> dataConcentrator;

	// Also optional. With both lists empty, an empty DmDevices element is still valid.
	@ElementList(entry = "device", inline = true, name = "device", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<Device> device;

	/**
	 * Gets the value of the dataConcentrator property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a
	 * snapshot. The list is created on first access.
	 * 
	 * <p>For example, to add a new item, do as follows: <pre>
	 *    getDataConcentrator().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list {@link DataConcentrator }
	 * 
	 * 
	 */
	public List<DataConcentrator> getDataConcentrator() {
		// Created lazily so callers can add entries without a null check. After
		// setDataConcentrator(null), the next call starts a fresh empty list.
		if (dataConcentrator == null) {
			dataConcentrator = new ArrayList<DataConcentrator>();
		}
		return this.dataConcentrator;
	}

	/**
	 * Gets the value of the device property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a
	 * snapshot. The list is created on first access.
	 * 
	 * <p>For example, to add a new item, do as follows: <pre>
	 *    getDevice().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list {@link Device }
	 * 
	 * 
	 */
	public List<Device> getDevice() {
		// Same lazy creation as getDataConcentrator; this getter never returns null.
		if (device == null) {
			device = new ArrayList<Device>();
		}
		return this.device;
	}

	/**
	 * Sets the value of the dataConcentrator property.
	 * 
	 * @param dataConcentrator
	 *            allowed object is a list of {@link DataConcentrator }
	 * 
	 */
	public void setDataConcentrator(List<DataConcentrator> dataConcentrator) {
		// Keeps the caller's list by reference, so later changes to it show up here.
		this.dataConcentrator = dataConcentrator;
	}

	/**
	 * Sets the value of the device property.
	 * 
	 * @param device
	 *            allowed object is a list of {@link Device }
	 * 
	 */
	public void setDevice(List<Device> device) {
		// Keeps the caller's list by reference; passing null makes the next getDevice() create an
		// empty list.
		this.device = device;
	}

	/**
	 * <p>Java class for anonymous complex type.
	 * 
	 * <pre>
	 *    &lt;complexType&gt;
	 *      &lt;sequence minOccurs="0" maxOccurs="unbounded"&gt;
	 *        &lt;element name="keys" type="DmKey" /&gt;
	 *      &lt;/sequence&gt;
	 *      &lt;attribute name="pairedNumber" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
	 *      &lt;attribute name="deviceId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
	 *    &lt;/complexType&gt;
	 * </pre>
	 * 
	 */
	@Namespace(reference = "http://www.vendor.example/")
	@Order(attributes = { "pairedNumber", "deviceId" }, elements = { "keys" })
	@Root(name = "device")
	public static class Device {

		// Zero or more keys elements directly under device, each read as a DmKey.
		@ElementList(entry = "keys", inline = true, name = "keys", required = false)
		@Namespace(reference = "http://www.vendor.example/")
		private List<DmKey> keys;

		// Optional. A null value leaves the attribute out when writing.
		@Attribute(name = "pairedNumber", required = false)
		private String pairedNumber;

		// Required, so a device without deviceId fails to read.
		@Attribute(name = "deviceId", required = true)
		private String deviceId;

		/**
		 * Gets the value of the keys property.
		 * 
		 * <p>This accessor method returns a reference to the live list, not a
		 * snapshot. The list is created on first access.
		 * 
		 * <p>For example, to add a new item, do as follows:
		 * <pre>
		 *    getKeys().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list {@link DmKey }
		 * 
		 * 
		 */
		public List<DmKey> getKeys() {
			// Lazily created, so getKeys() never returns null, even for a device read without any
			// keys.
			if (keys == null) {
				keys = new ArrayList<DmKey>();
			}
			return this.keys;
		}

		/**
		 * Gets the value of the pairedNumber property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getPairedNumber() {
			return pairedNumber;
		}

		/**
		 * Sets the value of the keys property.
		 * 
		 * @param keys
		 *            allowed object is a list of {@link DmKey }
		 * 
		 */
		public void setKeys(List<DmKey> keys) {
			this.keys = keys;
		}

		/**
		 * Sets the value of the pairedNumber property.
		 * 
		 * @param pairedNumber
		 *            allowed object is {@link String }
		 * 
		 */
		public void setPairedNumber(String pairedNumber) {
			this.pairedNumber = pairedNumber;
		}
		
		/**
		 * Gets the value of the deviceId property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getDeviceId() {
			return deviceId;
		}
		
		/**
		 * Sets the value of the deviceId property.
		 * 
		 * @param deviceId
		 *            allowed object is {@link String }
		 * 
		 */
		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}
	}

	/**
	 * <p>Java class for anonymous complex type.
	 * 
	 * <pre>
	 *    &lt;complexType&gt;
	 *      &lt;sequence minOccurs="0" maxOccurs="unbounded"&gt;
	 *        &lt;element name="keys" type="DmKey" /&gt;
	 *      &lt;/sequence&gt;
	 *      &lt;attribute name="dataConcentratorId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
	 *    &lt;/complexType&gt;
	 * </pre>
	 * 
	 */
	@Namespace(reference = "http://www.vendor.example/")
	@Order(attributes = "dataConcentratorId", elements = { "keys" })
	@Root(name = "dataConcentrator")
	public static class DataConcentrator {

		// Zero or more keys elements directly under dataConcentrator, each read as a DmKey.
		@ElementList(entry = "keys", inline = true, name = "keys", required = false)
		@Namespace(reference = "http://www.vendor.example/")
		private List<DmKey> keys;

		// Required identifier; reading fails without it.
		@Attribute(name = "dataConcentratorId", required = true)
		private String dataConcentratorId;

		/**
		 * Gets the value of the keys property.
		 * 
		 * <p>This accessor method returns a reference to the live list, not a
		 * snapshot. The list is created on first access.
		 * 
		 * <p>For example, to add a new item, do as follows:
		 * <pre>
		 *    getKeys().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list {@link DmKey }
		 * 
		 * 
		 */
		public List<DmKey> getKeys() {
			// Lazily created, so getKeys() never returns null.
			if (keys == null) {
				keys = new ArrayList<DmKey>();
			}
			return this.keys;
		}

		/**
		 * Gets the value of the dataConcentratorId property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getDataConcentratorId() {
			return dataConcentratorId;
		}

		/**
		 * Sets the value of the keys property.
		 * 
		 * @param keys
		 *            allowed object is a list of {@link DmKey }
		 * 
		 */
		public void setKeys(List<DmKey> keys) {
			this.keys = keys;
		}

		/**
		 * Sets the value of the dataConcentratorId property.
		 * 
		 * @param dataConcentratorId
		 *            allowed object is {@link String }
		 * 
		 */
		public void setDataConcentratorId(String dataConcentratorId) {
			this.dataConcentratorId = dataConcentratorId;
		}
	}
}

package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Meter entry as read and written by Simple XML. The Order lists fix where each attribute and
 * child element appears on write, so a new field belongs in these lists as well. Only storageId
 * and serialNo must be present on read.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "storageId", "additionalInfo", "deviceType", "deviceId", "deviceKey", "spdeNumber",
		"serialNo", "meterNumber" }, elements = { "extensions", "rfKeys", "passwords", "histories",
		"attachedDocs", "digitalTwin", "childDevice" })
@Root(name = "DmCompositeMeter")
public class DmCompositeMeter {

	// Optional attributes like this one stay null when absent from the input and are left out on
	// write when null.
	@Attribute(name = "additionalInfo", required = false)
	private String additionalInfo;

	// Inline list, so each string becomes its own attachedDocs element directly under the meter,
	// with no wrapping element.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(entry = "attachedDocs", inline = true, name = "attachedDocs", required = false)
	private List<String> attachedDocs;

	// Recursive: each child is a full DmCompositeMeter with its own required storageId and
	// serialNo, so nesting depth is limited only by the input.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(entry = "childDevice", inline = true, name = "childDevice", required = false)
	private List<DmCompositeMeter> childDevice;

	@Attribute(name = "deviceId", required = false)
	private String deviceId;

	@Attribute(name = "deviceKey", required = false)
	private String deviceKey;

	@Attribute(name = "deviceType", required = false)
	private String deviceType;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "digitalTwin", required = false)
	private DmTaggedValue digitalTwin;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "extensions", required = false)
	private DmTaggedValues extensions;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(entry = "histories", inline = true, name = "histories", required = false)
	private List<DmHistoricValue> histories;

	@Attribute(name = "meterNumber", required = false)
	private String meterNumber;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(entry = "passwords", inline = true, name = "passwords", required = false)
	private List<DmPassword> passwords;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(entry = "rfKeys", inline = true, name = "rfKeys", required = false)
	private List<DmEnhancedKey> rfKeys;

	// Required, so reading an element without a serialNo attribute fails instead of leaving the
	// field null.
	@Attribute(name = "serialNo", required = true)
	private String serialNo;

	@Attribute(name = "spdeNumber", required = false)
	private String spdeNumber;

	// Required like serialNo. Nothing here checks it for uniqueness among child devices.
	@Attribute(name = "storageId", required = true)
	private String storageId;

	/**
	 * Returns the additionalInfo
	 *
	 * @return the additionalInfo
	 */
	public String getAdditionalInfo() {
		return additionalInfo;
	}

	/**
	 * Returns the attachedDocs
	 *
	 * @return the attachedDocs
	 */
	public List<String> getAttachedDocs() {
		// check if collection is initialized
		if (attachedDocs == null) {
			// Created on first access, so this getter never returns null. The returned list is the
			// stored one, so entries added to it are part of what gets written.
			attachedDocs = new ArrayList<>();
		}
		return attachedDocs;
	}

	/**
	 * Returns the childDevice
	 *
	 * @return the childDevice
	 */
	public List<DmCompositeMeter> getChildDevice() {
		// check if collection is initialized
		if (childDevice == null) {
			// Lazy creation here lets callers add children without a null check.
			childDevice = new ArrayList<>();
		}
		return childDevice;
	}

	/**
	 * Returns the deviceId
	 *
	 * @return the deviceId
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * Returns the deviceKey
	 *
	 * @return the deviceKey
	 */
	public String getDeviceKey() {
		return deviceKey;
	}

	/**
	 * Returns the deviceType
	 *
	 * @return the deviceType
	 */
	public String getDeviceType() {
		return deviceType;
	}

	/**
	 * Returns the digitalTwin
	 *
	 * @return the digitalTwin
	 */
	public DmTaggedValue getDigitalTwin() {
		return digitalTwin;
	}

	/**
	 * Returns the extensions
	 *
	 * @return the extensions
	 */
	public DmTaggedValues getExtensions() {
		return extensions;
	}

	/**
	 * Returns the histories
	 *
	 * @return the histories
	 */
	public List<DmHistoricValue> getHistories() {
		// check if collection is initialized
		if (histories == null) {
			histories = new ArrayList<>();
		}
		return histories;
	}

	/**
	 * Returns the meterNumber
	 *
	 * @return the meterNumber
	 */
	public String getMeterNumber() {
		return meterNumber;
	}

	/**
	 * Returns the passwords
	 *
	 * @return the passwords
	 */
	public List<DmPassword> getPasswords() {
		// check if collection is initialized
		if (passwords == null) {
			passwords = new ArrayList<>();
		}
		return passwords;
	}

	/**
	 * Returns the rfKeys
	 *
	 * @return the rfKeys
	 */
	public List<DmEnhancedKey> getRfKeys() {
		// check if collection is initialized
		if (rfKeys == null) {
			rfKeys = new ArrayList<>();
		}
		return rfKeys;
	}

	/**
	 * Returns the serialNo
	 *
	 * @return the serialNo
	 */
	public String getSerialNo() {
		return serialNo;
	}

	/**
	 * Returns the spdeNumber
	 *
	 * @return the spdeNumber
	 */
	public String getSpdeNumber() {
		return spdeNumber;
	}

	/**
	 * Returns the storageId
	 *
	 * @return the storageId
	 */
	public String getStorageId() {
		return storageId;
	}

	/**
	 * Sets the additionalInfo
	 * 
	 * @param additionalInfo the additionalInfo to set
	 */
	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	/**
	 * Sets the attachedDocs
	 * 
	 * @param attachedDocs the attachedDocs to set
	 */
	public void setAttachedDocs(List<String> attachedDocs) {
		// May store null. The next getAttachedDocs call then puts a new empty list in its place.
		this.attachedDocs = attachedDocs;
	}

	/**
	 * Sets the childDevice
	 * 
	 * @param childDevice the childDevice to set
	 */
	public void setChildDevice(List<DmCompositeMeter> childDevice) {
		this.childDevice = childDevice;
	}

	/**
	 * Sets the deviceId
	 * 
	 * @param deviceId the deviceId to set
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * Sets the deviceKey
	 * 
	 * @param deviceKey the deviceKey to set
	 */
	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	/**
	 * Sets the deviceType
	 * 
	 * @param deviceType the deviceType to set
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * Sets the digitalTwin
	 * 
	 * @param digitalTwin the digitalTwin to set
	 */
	public void setDigitalTwin(DmTaggedValue digitalTwin) {
		this.digitalTwin = digitalTwin;
	}

	/**
	 * Sets the extensions
	 * 
	 * @param extensions the extensions to set
	 */
	public void setExtensions(DmTaggedValues extensions) {
		this.extensions = extensions;
	}

	/**
	 * Sets the histories
	 * 
	 * @param histories the histories to set
	 */
	public void setHistories(List<DmHistoricValue> histories) {
		this.histories = histories;
	}

	/**
	 * Sets the meterNumber
	 * 
	 * @param meterNumber the meterNumber to set
	 */
	public void setMeterNumber(String meterNumber) {
		this.meterNumber = meterNumber;
	}

	/**
	 * Sets the passwords
	 * 
	 * @param passwords the passwords to set
	 */
	public void setPasswords(List<DmPassword> passwords) {
		this.passwords = passwords;
	}

	/**
	 * Sets the rfKeys
	 * 
	 * @param rfKeys the rfKeys to set
	 */
	public void setRfKeys(List<DmEnhancedKey> rfKeys) {
		this.rfKeys = rfKeys;
	}

	/**
	 * Sets the serialNo
	 * 
	 * @param serialNo the serialNo to set
	 */
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * Sets the spdeNumber
	 * 
	 * @param spdeNumber the spdeNumber to set
	 */
	public void setSpdeNumber(String spdeNumber) {
		this.spdeNumber = spdeNumber;
	}

	/**
	 * Sets the storageId
	 * 
	 * @param storageId the storageId to set
	 */
	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}
}

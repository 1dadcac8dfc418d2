/*
 * Maps one meter element to and from XML through the Simple XML framework. The annotations bind
 * each field to an attribute or a child element in one namespace, and @Order fixes the sequence in
 * which they are written. On read, the framework builds the object with the no-argument
 * constructor and fills the fields. storageId, deviceType and serialNo are required attributes, so
 * input that lacks any of them fails to deserialize; every other field stays null when absent. The
 * rfKeys list is created empty on first access through getRfKeys, so callers can append keys
 * without a null check.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMeter")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
	elements = {"rfKeys", "childDevice" },
	attributes = {"storageId", "lastReadoutDate", "additionalInfo", "deviceType", "deviceId", "deviceKey", "spdeNumber", "serialNo", "meterNumber" }
)
public class DmMeter {

	// Required attribute, held as a Long wrapper. A document without it fails to deserialize
	// instead of leaving the field null.
	@Attribute(name = "storageId", required = true)
	private Long storageId;

	// Kept as the raw attribute text; nothing here parses it as a date or checks its format.
	@Attribute(name = "lastReadoutDate", required = false)
	private String lastReadoutDate;
	
	@Attribute(name = "additionalInfo", required = false)
	private String additionalInfo;
	
	
	@Attribute(name = "deviceType", required = true)
	private String deviceType;
	
	@Attribute(name = "deviceId", required = false)
	private String deviceId;
	
	@Attribute(name = "deviceKey", required = false)
	private String deviceKey;
	
	@Attribute(name = "spdeNumber", required = false)
	private String spdeNumber;
	
	@Attribute(name = "serialNo", required = true)
	private String serialNo;
	
	@Attribute(name = "meterNumber", required = false)
	private String meterNumber;
	
	// A single optional nested object; it stays null when the element is absent.
	@Element(name = "childDevice", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmChildDevice childDevice;
	
	// With inline=true, each key is written as a sibling rfKeys element directly under this
	// element, with no wrapping list element. That is why the list name and the entry name are the
	// same.
	@ElementList(name = "rfKeys", entry = "rfKeys", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmKey> rfKeys;

	
	// The framework needs this no-argument constructor to instantiate the class before it injects
	// the annotated fields.
	public DmMeter() {
	}
	
	public String getAdditionalInfo() {
		return additionalInfo;
	}
	
	public DmChildDevice getChildDevice() {
		return childDevice;
	}

	public String getDeviceId() {
		return deviceId;
	}
	
	public String getDeviceKey() {
		return deviceKey;
	}
	
	public String getDeviceType() {
		return deviceType;
	}	

	public String getLastReadoutDate() {
		return lastReadoutDate;
	}	

	public String getMeterNumber() {
		return meterNumber;
	}
	
	public List<DmKey> getRfKeys() {
		// Lazy creation means this getter never returns null. Once it has run, the field holds a
		// live list that callers may modify in place.
		if (null == this.rfKeys) this.rfKeys = new ArrayList<DmKey> ();
		return this.rfKeys;
	}

	public String getSerialNo() {
		return serialNo;
	}
	
	public String getSpdeNumber() {
		return spdeNumber;
	}
	
	public Long getStorageId() {
		return storageId;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}	
	
	public void setChildDevice(DmChildDevice childDevice) {
		this.childDevice = childDevice;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}
	
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setLastReadoutDate(String lastReadoutDate) {
		this.lastReadoutDate = lastReadoutDate;
	}

	public void setMeterNumber(String meterNumber) {
		this.meterNumber = meterNumber;
	}
	
	// Stores the given reference as it is. Passing null makes the next getRfKeys call create a
	// fresh empty list.
	public void setRfKeys(List<DmKey> rfKeys) {
		this.rfKeys = rfKeys;
	}
	
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	
	public void setSpdeNumber(String spdeNumber) {
		this.spdeNumber = spdeNumber;
	}
	
	public void setStorageId(Long storageId) {
		this.storageId = storageId;
	}

	
}

/*
 * Maps one meter device as an XML element. Identifying attributes come first: storage id, type,
 * serial number, and optional ids, key and numbers. Child content follows. Repeated children (rf
 * keys, history values and md data records) are inline lists, while ed, childDevice and
 * additionalFields are single optional elements of other mapped types. The list getters create
 * empty lists on demand so callers can append records, and strict mode makes reading fail on any
 * unmapped attribute or element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMeter", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "storageId", "lastReadoutDate", "additionalInfo", "deviceType", "deviceId", "deviceKey",
		"spdeNumber", "serialNo", "meterNumber" }, elements = { "rfKeys", "histories", "md", "ed", "childDevice",
				"additionalFields" })
public class DmMeter {
	// Only storageId, deviceType and serialNo are required; the other attributes may be missing
	// and then stay null.
	@Attribute(name = "storageId", required = true)
	private Long storageId;
	@Attribute(name = "deviceType", required = true)
	private String deviceType;
	@Attribute(name = "deviceId", required = false)
	private String deviceId;
	@Attribute(name = "deviceKey", required = false)
	private String deviceKey;
	@Attribute(name = "serialNo", required = true)
	private String serialNo;
	@Attribute(name = "spdeNumber", required = false)
	private String spdeNumber;
	@Attribute(name = "meterNumber", required = false)
	private String meterNumber;
	// Kept as raw text; nothing in this class parses it, so its format is whatever the XML
	// carries.
	@Attribute(name = "lastReadoutDate", required = false)
	private String lastReadoutDate;
	@Attribute(name = "additionalInfo", required = false)
	private String additionalInfo;

	// Each of the three inline lists writes its entries as repeated sibling elements named by
	// entry directly inside the meter, with no wrapper; when no entries are read, the field stays
	// null until its getter is called.
	@ElementList(inline = true, entry = "rfKeys", name = "rfKeys", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmKey> rfKeys;

	@ElementList(inline = true, entry = "histories", name = "histories", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmHistoricValue> histories;

	@ElementList(inline = true, entry = "md", name = "md", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmMeterData> md;

	// Single optional child; unlike the lists, its getter returns null when the element was
	// absent.
	@Element(name = "ed", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmExchangeData ed;

	@Element(name = "childDevice", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmChildDevice childDevice;

	@Element(name = "additionalFields", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAdditionalFields additionalFields;

	public DmAdditionalFields getAdditionalFields() {
		return additionalFields;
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

	public DmExchangeData getEd() {
		return ed;
	}

	// The first call stores a new empty list, so a caller can always append to the result and the
	// appended items belong to this meter; getMd and getRfKeys follow the same pattern.
	public List<DmHistoricValue> getHistories() {
		if (null == histories) {
			histories = new ArrayList<>();
		}
		return histories;
	}

	public String getLastReadoutDate() {
		return lastReadoutDate;
	}

	public List<DmMeterData> getMd() {
		if (null == md) {
			md = new ArrayList<>();
		}
		return md;
	}

	public String getMeterNumber() {
		return meterNumber;
	}

	public List<DmKey> getRfKeys() {
		if (null == rfKeys) {
			rfKeys = new ArrayList<>();
		}
		return rfKeys;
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

	public void setAdditionalFields(DmAdditionalFields additionalFields) {
		this.additionalFields = additionalFields;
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

	public void setEd(DmExchangeData ed) {
		this.ed = ed;
	}

	// Stores the caller's list reference directly, so later changes to that list show up in this
	// meter; passing null makes the next getter create a fresh list.
	public void setHistories(List<DmHistoricValue> histories) {
		this.histories = histories;
	}

	public void setLastReadoutDate(String lastReadoutDate) {
		this.lastReadoutDate = lastReadoutDate;
	}

	public void setMd(List<DmMeterData> md) {
		this.md = md;
	}

	public void setMeterNumber(String meterNumber) {
		this.meterNumber = meterNumber;
	}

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

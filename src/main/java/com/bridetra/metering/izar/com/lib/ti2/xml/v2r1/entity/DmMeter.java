/*
 * Represents one meter as a DmMeter element. Its identifying attributes include three required
 * ones: deviceType, serialNo and storageId. Optional child elements hold keys, history, meter data
 * records, exchange data, a child device and extra fields. Three of these children are repeated
 * inline lists, reached through getters that create an empty list on demand; the three single
 * children are plain nullable references. Deserialization fills everything, while builders set
 * attributes through setters and append to the lists.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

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
@Order(attributes = {
        "storageId",
        "lastReadoutDate",
        "additionalInfo",
        "deviceType",
        "deviceId",
        "deviceKey",
        "spdeNumber",
        "serialNo",
        "meterNumber"
}, elements = {
        "rfKeys",
        "histories",
        "md",
        "ed",
        "childDevice",
        "additionalFields"
})
public class DmMeter {

    @Element(name = "additionalFields", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAdditionalFields additionalFields;

    @Attribute(name = "additionalInfo", required = false)
    private String additionalInfo;

    @Element(name = "childDevice", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmChildDevice childDevice;

    // deviceId and deviceKey are optional strings, so both may be null even though serialNo is
    // required.
    @Attribute(name = "deviceId", required = false)
    private String deviceId;

    @Attribute(name = "deviceKey", required = false)
    private String deviceKey;

    @Attribute(name = "deviceType", required = true)
    private String deviceType;

    @Element(name = "ed", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmExchangeData ed;

    // This is an inline list: each history entry is written as its own histories element directly
    // under DmMeter, and the same holds for md and rfKeys.
    @ElementList(entry = "histories", inline = true, name = "histories", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmHistoricValue> histories;

    // lastReadoutDate is kept as plain text; no date parsing happens on read or write.
    @Attribute(name = "lastReadoutDate", required = false)
    private String lastReadoutDate;

    @ElementList(entry = "md", inline = true, name = "md", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMeterData> md;

    @Attribute(name = "meterNumber", required = false)
    private String meterNumber;

    @ElementList(entry = "rfKeys", inline = true, name = "rfKeys", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmKey> rfKeys;

    @Attribute(name = "serialNo", required = true)
    private String serialNo;

    @Attribute(name = "spdeNumber", required = false)
    private String spdeNumber;

    // storageId is required here, so a DmMeter element that lacks it, or has a non-numeric value,
    // cannot be read.
    @Attribute(name = "storageId", required = true)
    private Long storageId;

    public DmAdditionalFields getAdditionalFields() {
        return additionalFields;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    // Single child elements are returned as stored, so the getter yields null when the element was
    // absent; unlike the lists, no empty object is created.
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

    // Creates and keeps an empty list on first access, so the result is never null and entries
    // added to it are serialized with this meter.
    public List<DmHistoricValue> getHistories() {
        if (histories == null) {
            histories = new ArrayList<DmHistoricValue>();
        }
        return histories;
    }

    public String getLastReadoutDate() {
        return lastReadoutDate;
    }

    public List<DmMeterData> getMd() {
        if (md == null) {
            md = new ArrayList<DmMeterData>();
        }
        return md;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public List<DmKey> getRfKeys() {
        if (rfKeys == null) {
            rfKeys = new ArrayList<DmKey>();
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

    public void setChildDevice(DmChildDevice dmChildDevice) {
        this.childDevice = dmChildDevice;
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

    public void setEd(DmExchangeData dmExchangeData) {
        this.ed = dmExchangeData;
    }

    // Replaces the list reference. After setHistories(null), the next getHistories call creates a
    // new empty list, and setMd and setRfKeys behave the same way.
    public void setHistories(List<DmHistoricValue> histories) {
        this.histories = histories;
    }

    public void setLastReadoutDate(String lastReadoutDate) {
        this.lastReadoutDate = lastReadoutDate;
    }

    public void setMd(List<DmMeterData> dmMeterDatas) {
        this.md = dmMeterDatas;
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

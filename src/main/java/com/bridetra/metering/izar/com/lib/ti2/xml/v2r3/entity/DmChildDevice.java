/*
 * Maps one child device: seven optional attributes such as deviceId, serialNo and storageId, two
 * optional single elements named md and ed, and two inline repeated lists, histories of
 * DmHistoricValue and mateData of plain strings. Every member is optional, so a bare element reads
 * with every field null and both lists unset. Output order is histories, md, ed, mateData.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmChildDevice")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"histories", "md", "ed", "mateData"}, attributes = {"storageId", "lastReadoutDate", "additionalInfo", "deviceType", "deviceId", "deviceKey", "serialNo"})
public class DmChildDevice {


    @Attribute(name = "additionalInfo", required = false)
    private String additionalInfo;

    @Attribute(name = "deviceId", required = false)
    private String deviceId;

    @Attribute(name = "deviceKey", required = false)
    private String deviceKey;

    @Attribute(name = "deviceType", required = false)
    private String deviceType;

    @Element(name = "ed", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmExchangeData ed;

    // Inline, so each DmHistoricValue appears as its own histories element with no wrapper around
    // the group.
    @ElementList(name = "histories", entry = "histories", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmHistoricValue> histories;

    // Kept as raw text: no date parsing happens, so any format check has to happen outside this
    // class.
    @Attribute(name = "lastReadoutDate", required = false)
    private String lastReadoutDate;

    // Inline list of strings: each item is written as a separate mateData element whose text is
    // that string.
    @ElementList(name = "mateData", entry = "mateData", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> mateData;

    @Element(name = "md", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmMeterData md;

    @Attribute(name = "serialNo", required = false)
    private String serialNo;

    // storageId is the only numeric attribute here; text that is not a whole number fails
    // conversion to Long on read.
    @Attribute(name = "storageId", required = false)
    private Long storageId;

    public String getAdditionalInfo() {
        return additionalInfo;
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

    // Lazily creates the list so callers can append to it directly; setHistories(null) makes the
    // next call start with a new empty list.
    public List<DmHistoricValue> getHistories() {
        if (histories == null) {
            histories = new ArrayList<>();
        }
        return histories;
    }

    public String getLastReadoutDate() {
        return lastReadoutDate;
    }

    // Same lazy pattern as getHistories, returning the stored list rather than a copy.
    public List<String> getMateData() {
        if (mateData == null) {
            mateData = new ArrayList<>();
        }
        return mateData;
    }

    public DmMeterData getMd() {
        return md;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public Long getStorageId() {
        return storageId;
    }

    public void setAdditionalInfo(String value) {
        this.additionalInfo = value;
    }

    public void setDeviceId(String value) {
        this.deviceId = value;
    }

    public void setDeviceKey(String value) {
        this.deviceKey = value;
    }

    public void setDeviceType(String value) {
        this.deviceType = value;
    }

    public void setEd(DmExchangeData value) {
        this.ed = value;
    }

    // Stores the caller's list reference, so later changes through that reference show up in this
    // object.
    public void setHistories(List<DmHistoricValue> value) {
        this.histories = value;
    }

    public void setLastReadoutDate(String value) {
        this.lastReadoutDate = value;
    }

    public void setMateData(List<String> value) {
        this.mateData = value;
    }

    public void setMd(DmMeterData value) {
        this.md = value;
    }

    public void setSerialNo(String value) {
        this.serialNo = value;
    }

    public void setStorageId(Long value) {
        this.storageId = value;
    }

}

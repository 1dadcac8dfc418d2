/*
 * Maps another root element to a bean whose children are mostly single optional objects: device
 * list, reception list, channel statistics, system parameter and anonymous device list. It also
 * holds a repeatable deviceInfo list and three optional string attributes. Only getDeviceInfo
 * creates an empty list on demand; every other getter returns null when the element was absent or
 * never set. recordStart and recordEnd are plain strings, so no format or ordering between them is
 * checked here.
 */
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
 * The written order is deviceInfo, systemParameter, channelStatistics, receptionList, deviceList,
 * then anonymousDevices, with attributes recordEnd, version, recordStart, regardless of the field
 * order below.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "deviceInfo", "systemParameter", "channelStatistics", "receptionList", "deviceList", "anonymousDevices" }, attributes = { "recordEnd", "version", "recordStart" })
@Root(name = "DmDDP")
public class DmDDP {

    //Elements

    @Element(name = "anonymousDevices", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAnonymousList anonymousDevices;

    @Element(name = "channelStatistics", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmChannelStatistics channelStatistics;

    // Inline list: each entry is a deviceInfo element directly under the root, and several may
    // follow one another.
    @ElementList(name = "deviceInfo", entry = "deviceInfo", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValues> deviceInfo;

    @Element(name = "deviceList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceList deviceList;

    @Element(name = "receptionList", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmReceptionList receptionList;

    @Element(name = "systemParameter", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSystemParameter systemParameter;


    //Attributes

    @Attribute(name = "recordEnd", required = false)
    private String recordEnd;

    @Attribute(name = "version", required = false)
    private String version;

    // Like recordEnd, this is kept as raw attribute text, with no parsing and no range check
    // against recordEnd.
    @Attribute(name = "recordStart", required = false)
    private String recordStart;


    //Getters and Setters

    public DmAnonymousList getAnonymousDevices() {
        return anonymousDevices;
    }

    public DmChannelStatistics getChannelStatistics() {
        return channelStatistics;
    }

    public List<DmTaggedValues> getDeviceInfo() {
        // Creates and stores an empty list on first access when deviceInfo is null, so the caller
        // can add entries in place.
        if (deviceInfo == null) {
            deviceInfo = new ArrayList<>();
        }
        return deviceInfo;
    }

    public DmDeviceList getDeviceList() {
        return deviceList;
    }

    public DmReceptionList getReceptionList() {
        return receptionList;
    }

    public String getRecordEnd() {
        return recordEnd;
    }

    public String getRecordStart() {
        return recordStart;
    }

    public DmSystemParameter getSystemParameter() {
        return systemParameter;
    }

    public String getVersion() {
        return version;
    }

    public void setAnonymousDevices(DmAnonymousList anonymousDevices) {
        this.anonymousDevices = anonymousDevices;
    }

    public void setChannelStatistics(DmChannelStatistics channelStatistics) {
        this.channelStatistics = channelStatistics;
    }

    // Keeps the caller's list itself, not a copy.
    public void setDeviceInfo(List<DmTaggedValues> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceList(DmDeviceList deviceList) {
        this.deviceList = deviceList;
    }

    public void setReceptionList(DmReceptionList receptionList) {
        this.receptionList = receptionList;
    }

    public void setRecordEnd(String recordEnd) {
        this.recordEnd = recordEnd;
    }

    public void setRecordStart(String recordStart) {
        this.recordStart = recordStart;
    }

    public void setSystemParameter(DmSystemParameter systemParameter) {
        this.systemParameter = systemParameter;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

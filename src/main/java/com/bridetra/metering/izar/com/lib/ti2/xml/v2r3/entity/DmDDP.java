/*
 * Maps the DmDDP XML element: a required version attribute and three optional children, written in
 * the order systemParameter, channelStatistics, then the inline deviceList entries. Fields left
 * null are left out of the XML, and children missing from the XML stay null after reading. The
 * device list getter is the only one that replaces null, swapping in an empty list.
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

@Root(name = "DmDDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"systemParameter", "channelStatistics", "deviceList"}, attributes = {"version"})
public class DmDDP {

    @Element(required = false, name = "channelStatistics")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmChannelStatistics channelStatistics = null;

    // Inline list: each DmDeviceList is its own deviceList element directly under DmDDP, with no
    // enclosing wrapper.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(inline = true, required = false, name = "deviceList", entry = "deviceList")
    private List<DmDeviceList> deviceList = null;

    @Element(required = false, name = "systemParameter")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSystemParameter systemParameter = null;

    @Attribute(name = "version", required = true)
    private String version;

    public DmChannelStatistics getChannelStatistics() {
        return channelStatistics;
    }

    // Never returns null: it creates and keeps an empty list on the first call, so callers can add
    // entries to the returned list and have them serialized.
    public List<DmDeviceList> getDeviceList() {
        if (deviceList == null) {
            deviceList = new ArrayList<DmDeviceList>();
        }
        return deviceList;
    }

    public DmSystemParameter getSystemParameter() {
        return systemParameter;
    }

    public String getVersion() {
        return version;
    }

    public void setChannelStatistics(DmChannelStatistics channelStatistics) {
        this.channelStatistics = channelStatistics;
    }

    public void setDeviceList(List<DmDeviceList> deviceList) {
        this.deviceList = deviceList;
    }

    public void setSystemParameter(DmSystemParameter systemParameter) {
        this.systemParameter = systemParameter;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}

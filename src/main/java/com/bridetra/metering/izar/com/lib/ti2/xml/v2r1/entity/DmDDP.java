/*
 * Maps a DmDDP element with a required version attribute and three optional parts: one
 * systemParameter element, one channelStatistics element, and any number of deviceList entries
 * repeated inline as sibling deviceList elements. The two single elements stay null when absent,
 * whereas the list getter substitutes an empty list. Callers therefore need a null test for the
 * first two but can iterate the list directly.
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

/**
 * Output follows systemParameter, channelStatistics, deviceList regardless of the order in which
 * the fields are declared.
 */
@Root(name = "DmDDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "systemParameter", "channelStatistics", "deviceList" }, attributes = { "version" })
public class DmDDP {
    @Element(name = "channelStatistics", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmChannelStatistics channelStatistics;
    
    @ElementList(name = "deviceList", entry = "deviceList", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmDeviceList> deviceList;
    
    @Element(name = "systemParameter", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSystemParameter systemParameter;
    
    @Attribute(name = "version", required = true)
    private String version;
    
    public DmChannelStatistics getChannelStatistics() {
        return channelStatistics;
    }
    
    // Creates and stores an empty ArrayList on the first call when none was read or set. The
    // returned list is the field itself, so additions made through it show up when the object is
    // written.
    public List<DmDeviceList> getDeviceList() {
        if (deviceList == null) {
            deviceList = new ArrayList<>();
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

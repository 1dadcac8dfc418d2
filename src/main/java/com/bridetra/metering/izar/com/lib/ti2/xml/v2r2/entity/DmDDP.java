/*
 * Binds DmDDP to XML as a required version attribute, optional systemParameter and
 * channelStatistics children, and any number of deviceList entries written inline. The Simple XML
 * framework fills the annotated fields, and absent optional children leave null fields.
 * getDeviceList turns a null list into an empty one, so callers can iterate without a null check.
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

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "version", elements = {
    "systemParameter",
    "channelStatistics",
    "deviceList"
})
@Root(name = "DmDDP")
public class DmDDP {

    @Element(name = "channelStatistics", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmChannelStatistics channelStatistics;
    // Each DmDeviceList in the list becomes one deviceList element, since inline drops the
    // wrapping element.
    @ElementList(entry = "deviceList", name = "deviceList", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmDeviceList> deviceList;
    @Element(name = "systemParameter", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSystemParameter systemParameter;
    @Attribute(name = "version", required = true)
    private String version;

    public DmDDP() {
        super();
    }

    public DmChannelStatistics getChannelStatistics() {
        return channelStatistics;
    }

    public List<DmDeviceList> getDeviceList() {
        if (deviceList == null) {
            deviceList = new ArrayList<DmDeviceList>();
        }
        return this.deviceList;
    }

    public DmSystemParameter getSystemParameter() {
        return systemParameter;
    }

    public String getVersion() {
        return version;
    }

    public void setChannelStatistics(DmChannelStatistics value) {
        this.channelStatistics = value;
    }

    // Keeps the caller's list itself, so later changes to that list show up in this object.
    public void setDeviceList(List<DmDeviceList> value) {
        this.deviceList = value;
    }

    public void setSystemParameter(DmSystemParameter value) {
        this.systemParameter = value;
    }

    public void setVersion(String value) {
        this.version = value;
    }
}

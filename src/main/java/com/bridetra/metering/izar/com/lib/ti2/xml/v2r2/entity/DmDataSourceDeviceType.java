/*
 * Maps a DmDataSourceDeviceType element with a required deviceTypeList child and an optional
 * alarmMask text child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDataSourceDeviceType")
@Order(elements = { "deviceTypeList", "alarmMask" })
public class DmDataSourceDeviceType {

    @Element(required = false, name = "alarmMask")
    @Namespace(reference = "http://www.vendor.example/")
    private String alarmMask;

    public String getAlarmMask() {
        return alarmMask;
    }
    
    public void setAlarmMask(String alarmMask) {
        this.alarmMask = alarmMask;
    }

    // A null deviceTypeList makes writing fail. alarmMask may stay null, in which case it is left
    // out.
    @Element(required = true, name = "deviceTypeList")
    @Namespace(reference = "http://www.vendor.example/")
    private DmDeviceTypeList deviceTypeList;

    public DmDeviceTypeList getDeviceTypeList() {
        return deviceTypeList;
    }
    
    public void setDeviceTypeList(DmDeviceTypeList deviceTypeList) {
        this.deviceTypeList = deviceTypeList;
    }

}

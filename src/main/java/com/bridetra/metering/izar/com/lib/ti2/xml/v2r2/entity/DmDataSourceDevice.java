/*
 * Maps a DmDataSourceDevice element whose only child, deviceList, is required. Reading fails when
 * that child is missing and writing fails while it is null, so set it before serializing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDataSourceDevice")
@Order(elements = { "deviceList" })
public class DmDataSourceDevice {

    @Element(required = true, name = "deviceList")
    @Namespace(reference = "http://www.vendor.example/")
    private DmDeviceList deviceList;

    public DmDeviceList getDeviceList() {
        return deviceList;
    }
    
    public void setDeviceList(DmDeviceList deviceList) {
        this.deviceList = deviceList;
    }

}

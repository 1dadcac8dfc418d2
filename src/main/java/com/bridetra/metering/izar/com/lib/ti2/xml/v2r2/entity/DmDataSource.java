/*
 * Maps a data source to a DmDataSource element with a required Byte id, three optional nested
 * selections (all, device, deviceType) and a description. None of the three selections is marked
 * required, so a document may carry any combination of them, and each absent one reads as null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDataSource")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "id", "all", "device", "deviceType", "description" })
public class DmDataSource {

    @Element(required = true, name = "id")
    @Namespace(reference = "http://www.vendor.example/")
    private Byte id;

    public Byte getId() {
        return id;
    }
    
    public void setId(Byte id) {
        this.id = id;
    }

    // Callers that need to know which selection applies must test each getter for null; nothing in
    // this class picks one.
    @Element(required = false, name = "all")
    @Namespace(reference = "http://www.vendor.example/")
    private DmDataSourceAll all;

    public DmDataSourceAll getAll() {
        return all;
    }
    
    public void setAll(DmDataSourceAll all) {
        this.all = all;
    }

    @Element(required = false, name = "device")
    @Namespace(reference = "http://www.vendor.example/")
    private DmDataSourceDevice device;

    public DmDataSourceDevice getDevice() {
        return device;
    }
    
    public void setDevice(DmDataSourceDevice device) {
        this.device = device;
    }

    @Element(required = false, name = "deviceType")
    @Namespace(reference = "http://www.vendor.example/")
    private DmDataSourceDeviceType deviceType;

    public DmDataSourceDeviceType getDeviceType() {
        return deviceType;
    }
    
    public void setDeviceType(DmDataSourceDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    @Element(required = false, name = "description")
    @Namespace(reference = "http://www.vendor.example/")
    private String description;

    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }

}

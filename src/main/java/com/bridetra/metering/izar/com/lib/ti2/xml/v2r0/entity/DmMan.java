/*
 * Binds a DmMan element made of device identity attributes and a required inline sequence of
 * DmManValue entries, each written directly inside DmMan as an element named values.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmMan
 */
@Root(name = "DmMan")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"storageId", "deviceType", "deviceId", "serialNo"}, elements = "values")
public class DmMan {

    @Attribute(required = true)
    private String deviceId;

    @Attribute(required = true)
    private String deviceType;

    @Attribute(required = true)
    private String serialNo;

    // Unlike in DmLocation, storageId is optional here, so it may be null after reading.
    @Attribute(required = false)
    private Long storageId;

    // Required, so a DmMan with no values entries cannot be read.
    @ElementList(required = true, name = "values", inline = true, entry = "values")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmManValue> values;


    // getter public methods

    public String getDeviceId()
    {
        return deviceId;
    }

    public String getDeviceType()
    {
        return deviceType;
    }

    public String getSerialNo()
    {
        return serialNo;
    }

    public Long getStorageId()
    {
        return storageId;
    }

    public List<DmManValue> getValues()
    {
        // Creates an empty list when needed and keeps it, so entries added through the returned
        // list end up in the output; setValues replaces the whole list at once.
        if (values == null) {
            values = new ArrayList<>();
        }
        return values;
    }


    // setter public methods

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }

    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo;
    }

    public void setStorageId(Long storageId)
    {
        this.storageId = storageId;
    }

    public void setValues(List<DmManValue> values)
    {
        this.values = values;
    }

}

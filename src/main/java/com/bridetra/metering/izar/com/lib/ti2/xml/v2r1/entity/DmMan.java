/*
 * Describes one device by three required identifiers plus an optional storageId, and carries any
 * number of DmManValue entries as repeated values child elements. It appears as the man element of
 * DmMeterData, and both readers and builders reach the entries through getValues.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMan")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
        "storageId",
        "deviceType",
        "deviceId",
        "serialNo"
}, elements = {
    "values"
})
public class DmMan {

    @Attribute(name = "deviceId", required = true)
    private String deviceId;

    @Attribute(name = "deviceType", required = true)
    private String deviceType;

    @Attribute(name = "serialNo", required = true)
    private String serialNo;

    // Unlike DmMeter and DmLocation, storageId is optional here and stays null when the attribute
    // is absent.
    @Attribute(name = "storageId", required = false)
    private Long storageId;

    @ElementList(entry = "values", inline = true, name = "values", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmManValue> values;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public Long getStorageId() {
        return storageId;
    }

    // Lazily creates and stores an empty list, so getValues never returns null and callers can
    // append entries. After setValues(null), the next call creates a fresh empty list.
    public List<DmManValue> getValues() {
        if (values == null) {
            values = new ArrayList<DmManValue>();
        }
        return values;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStorageId(Long storageId) {
        this.storageId = storageId;
    }

    public void setValues(List<DmManValue> dmManValues) {
        this.values = dmManValues;
    }
}

/*
 * Maps one device entry: its required DeviceId, an optional DeviceIndex attribute, any number of
 * DeviceKey elements and optional vendor data. Each DeviceKey child is read into a CryptoKey, so a
 * device can carry several keys. The identity comes from DeviceId, with its DIN text and optional
 * M-Bus address.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.OMS_KEY_EXCH_v2_1;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output order is the DeviceIndex attribute, then DeviceId, DeviceKey entries and
 * VendorDeviceData.
 */
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@Root(name = "DeviceType")
@Order(attributes = { "DeviceIndex" }, elements = { "DeviceId", "DeviceKey", "VendorDeviceData" })
public class DeviceType {

    /**
     * Definitions
     */
    @Element(name = "DeviceId", required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private DeviceId deviceId;

    // Optional, so a device without the attribute leaves this null. Callers unboxing it to int
    // must check for null first.
    @Attribute(name = "DeviceIndex", required = false)
    private Integer deviceIndex;

    // Inline list, so DeviceKey elements sit directly under DeviceType. With no such element the
    // field stays null until getDeviceKey creates an empty list.
    @ElementList(entry = "DeviceKey", inline = true, name = "DeviceKey", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private List<CryptoKey> deviceKey;

    // VendorData maps no fields, so only the presence of this element is kept.
    @Element(name = "VendorDeviceData", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private VendorData vendorDeviceData;

    public DeviceId getDeviceId() {
        return deviceId;
    }

    public Integer getDeviceIndex() {
        return deviceIndex;
    }

    // Lazily creates and returns the held list, so adding to the result changes this device's
    // keys.
    public List<CryptoKey> getDeviceKey() {
        if (deviceKey == null) {
            deviceKey = new ArrayList<CryptoKey>();
        }
        return deviceKey;
    }

    public VendorData getVendorDeviceData() {
        return vendorDeviceData;
    }

    public void setDeviceId(DeviceId deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceIndex(Integer deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    public void setDeviceKey(List<CryptoKey> deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setVendorDeviceData(VendorData vendorDeviceData) {
        this.vendorDeviceData = vendorDeviceData;
    }

}

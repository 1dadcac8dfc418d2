/*
 * Groups one device entry of the key-exchange document: its required identity, an optional index
 * attribute, any number of CryptoKey entries as repeated DeviceKey elements, and an optional
 * vendor data element. Simple XML writes them as DeviceId, DeviceKey and VendorDeviceData, in that
 * order, and the key list is created lazily on first read.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DeviceType")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@org.simpleframework.xml.Order(attributes = {"DeviceIndex"}, elements = {"DeviceId", "DeviceKey", "VendorDeviceData"})
public class DeviceType {

    // Required, so reading a DeviceType without a DeviceId element fails instead of leaving this
    // field null.
    @Element(name = "DeviceId", required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private DeviceId deviceId;

    // An optional attribute kept as Integer, so its absence reads back as null.
    @Attribute(name = "DeviceIndex", required = false)
    private Integer deviceIndex;

    // Each CryptoKey is written as its own DeviceKey element directly inside DeviceType with no
    // wrapper, and reading collects them back into this list.
    @ElementList(name = "DeviceKey", entry = "DeviceKey", inline = true, required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private List<CryptoKey> deviceKey;

    @Element(name = "VendorDeviceData", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private VendorData vendorDeviceData;
    public DeviceId getDeviceId() {
        return deviceId;
    }

    public Integer getDeviceIndex() {
        return deviceIndex;
    }

    // Returns the stored list, creating it empty on the first call, so keys can be appended to it
    // directly.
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

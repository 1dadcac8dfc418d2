/*
 * Maps one Device entry of the key file: a required DeviceId, an optional pairing, a list of
 * CryptoKey entries and optional device data, plus an optional DeviceIndex attribute.
 * DMGenericKeyFile holds a list of these, and each one ties a device's identifiers to its keys.
 * Simple fills the fields by reflection in the @Order sequence.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DeviceType")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "DeviceId", "PairedDevice", "DeviceKey", "DeviceData"}, attributes = {"DeviceIndex"})
public class DeviceType {

    // Optional attribute, so this stays null when DeviceIndex is missing from the element.
    @Attribute(name = "DeviceIndex", required = false)
    private Integer deviceIndex;

    // The only required child; Simple rejects a device element without DeviceId when reading.
    @Element(name = "DeviceId", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DeviceId deviceId;

    @Element(name = "PairedDevice", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Pairing pairedDevice;

    // Inline list: each CryptoKey appears as a DeviceKey element directly under the device, and a
    // device may carry none.
    @ElementList(entry = "DeviceKey", name = "DeviceKey", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<CryptoKey> deviceKey;

    // Typed as VendorData, the same type DMGenericKeyFile uses for OrderData, rather than the
    // DeviceData class in this package.
    @Element(name = "DeviceData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private VendorData deviceData;



    public VendorData getDeviceData() {
        return deviceData;
    }

    public DeviceId getDeviceId() {
        return deviceId;
    }

    public Integer getDeviceIndex() {
        return deviceIndex;
    }

    // Creates the list on first access so keys can be appended directly; the returned list is the
    // one Simple writes.
    public List<CryptoKey> getDeviceKey()  {
        if (deviceKey == null) {
            deviceKey = new ArrayList<CryptoKey>();
        }
        return this.deviceKey;
    }

    public Pairing getPairedDevice() {
        return pairedDevice;
    }

    public void setDeviceData(VendorData deviceData) {
        this.deviceData = deviceData;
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

    public void setPairedDevice(Pairing pairedDevice) {
        this.pairedDevice = pairedDevice;
    }

}

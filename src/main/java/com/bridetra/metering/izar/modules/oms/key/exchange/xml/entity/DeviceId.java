/*
 * Identifies a device in the key-exchange document by a required DinAddress string and an optional
 * MbusAddress structure.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Order writes MbusAddress before DinAddress, the reverse of the field declarations.
 */
@Root(name = "DeviceId")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@org.simpleframework.xml.Order(attributes = {}, elements = {"MbusAddress", "DinAddress"})
public class DeviceId {

    // Required: reading fails when DinAddress is missing, and writing fails while this field is
    // null.
    @Element(name = "DinAddress", required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private String dinAddress;

    @Element(name = "MbusAddress", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private MbusAddress mbusAddress;
    public String getDinAddress() {
        return dinAddress;
    }

    public MbusAddress getMbusAddress() {
        return mbusAddress;
    }

    public void setDinAddress(String dinAddress) {
        this.dinAddress = dinAddress;
    }

    public void setMbusAddress(MbusAddress mbusAddress) {
        this.mbusAddress = mbusAddress;
    }

}

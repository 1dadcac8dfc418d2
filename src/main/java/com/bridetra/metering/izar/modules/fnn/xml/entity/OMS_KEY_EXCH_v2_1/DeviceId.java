/*
 * Binds the identity of a device: a required DinAddress text and an optional structured
 * MbusAddress.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.OMS_KEY_EXCH_v2_1;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@Root(name = "DeviceId")
@Order(attributes = {}, elements = { "MbusAddress", "DinAddress" })
public class DeviceId {

    /**
     * Definitions
     */
    @Element(name = "DinAddress", required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private String dinAddress;

    // It is optional and null when absent, but @Order writes it before DinAddress when present.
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

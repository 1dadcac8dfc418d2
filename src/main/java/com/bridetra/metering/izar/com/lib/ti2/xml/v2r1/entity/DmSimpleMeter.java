/*
 * Identifies a meter by four attributes on an empty DmSimpleMeter element, with no child elements
 * and no namespace on the attributes themselves.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "deviceId", "deviceKey", "serialNo", "rfKey" }, elements = {})
@Root(name = "DmSimpleMeter")
public class DmSimpleMeter {

    // Explicitly required, so a meter without deviceId fails to read.
    @Attribute(name = "deviceId", required = true)
    private String deviceId;

    // deviceKey and rfKey are optional and stay null when absent.
    @Attribute(name = "deviceKey", required = false)
    private String deviceKey;

    @Attribute(name = "rfKey", required = false)
    private String rfKey;

    // No required flag, so Simple XML's default of required applies and serialNo must also be
    // present on read.
    @Attribute(name = "serialNo")
    private String serialNo;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return this.deviceKey;
    }

    public String getRfKey() {
        return this.rfKey;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setRfKey(String rfKey) {
        this.rfKey = rfKey;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}

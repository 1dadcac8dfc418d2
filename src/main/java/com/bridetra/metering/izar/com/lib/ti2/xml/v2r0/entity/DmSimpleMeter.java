/*
 * Maps a meter as a childless element with four string attributes: deviceId and serialNo required,
 * deviceKey and rfKey optional.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "deviceId", "deviceKey", "serialNo", "rfKey" }, elements = {})
@Root(name = "DmSimpleMeter")
public class DmSimpleMeter {
    // Required, so reading fails if the deviceId attribute is absent.
    @Attribute(name = "deviceId", required = true)
    private String deviceId;
    // Key strings are stored as given, with no length or encoding check, and a null value omits
    // the attribute on write.
    @Attribute(name = "deviceKey", required = false)
    private String deviceKey;
    @Attribute(name = "rfKey", required = false)
    private String rfKey;
    @Attribute(name = "serialNo", required = true)
    private String serialNo;

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceKey() {
        return this.deviceKey;
    }

    public String getRfKey() {
        return this.rfKey;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceKey(final String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setRfKey(final String rfKey) {
        this.rfKey = rfKey;
    }

    public void setSerialNo(final String serialNo) {
        this.serialNo = serialNo;
    }
}

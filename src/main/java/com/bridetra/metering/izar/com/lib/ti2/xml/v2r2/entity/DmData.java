/*
 * Groups a DmDeviceDataId, a DmRole and optional DmCapabilities into one DmData element, mapped by
 * the Simple XML framework from the annotated fields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {
    "deviceData",
    "role",
    "capabilities"
})
@Root(name = "DmData")
public class DmData {

    // Optional, so it stays null when the capabilities element is missing, and callers must check
    // before use.
    @Element(name = "capabilities", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmCapabilities capabilities;
    // Required along with role; reading fails if either element is missing.
    @Element(name = "deviceData", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceDataId deviceData;
    @Element(name = "role", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmRole role;

    public DmData() {
        super();
    }

    public DmCapabilities getCapabilities() {
        return capabilities;
    }

    public DmDeviceDataId getDeviceData() {
        return deviceData;
    }

    public DmRole getRole() {
        return role;
    }

    public void setCapabilities(DmCapabilities value) {
        this.capabilities = value;
    }

    public void setDeviceData(DmDeviceDataId value) {
        this.deviceData = value;
    }

    public void setRole(DmRole value) {
        this.role = value;
    }
}

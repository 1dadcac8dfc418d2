/*
 * Maps three optional text elements for a device's alias, location and description. @Order writes
 * them as deviceAlias, deviceLocation, deviceDescription, which differs from the field declaration
 * order, so the annotation, not the fields, sets the XML sequence.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "deviceAlias", "deviceLocation", "deviceDescription" })
@Root(name = "DmSimpleDeviceInfo")
public class DmSimpleDeviceInfo {
    @Element(name = "deviceAlias", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceAlias;
    // A null value leaves the element out when writing; reading XML without it leaves the field
    // null.
    @Element(name = "deviceDescription", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceDescription;
    @Element(name = "deviceLocation", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceLocation;

    public String getDeviceAlias() {
        return this.deviceAlias;
    }

    public String getDeviceDescription() {
        return this.deviceDescription;
    }

    public String getDeviceLocation() {
        return this.deviceLocation;
    }

    public void setDeviceAlias(final String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceDescription(final String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public void setDeviceLocation(final String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }
}

/*
 * Carries three optional descriptive strings for a device as child elements, each in the class
 * namespace. Output order is alias, location, description as @Order sets it, which differs from
 * the declaration order of the fields; any of them may be missing and then reads as null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "deviceAlias", "deviceLocation", "deviceDescription" })
@Root(name = "DmSimpleDeviceInfo")
public class DmSimpleDeviceInfo {
    @Element(name = "deviceAlias", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceAlias;

    @Element(name = "deviceDescription", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceDescription;

    @Element(name = "deviceLocation", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceLocation;

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

}

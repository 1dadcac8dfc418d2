/*
 * Carries the seven text children of an identification element, each mapped by Simple XML as a
 * required element, with no attributes. Getters and setters pass the strings through unchanged.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "identification")
@Order(elements = { "identificationAddress", "deviceType", "typeDescription", "customizedName", "hardwareVersion", "softwareVersion",
        "serialNumber" }, attributes = {})
public class Identification {

    // Every element here is required: reading an identification that lacks any one of them throws,
    // and writing with any field still null fails as well.
    @Element(name = "customizedName", required = true)
    private String customizedName;
    @Element(name = "deviceType", required = true)
    private String deviceType;
    // Hardware and software versions are kept as raw strings; no parsing or comparison is done
    // here.
    @Element(name = "hardwareVersion", required = true)
    private String hardwareVersion;
    @Element(name = "identificationAddress", required = true)
    private String identificationAddress;
    // serialNumber is text, so leading zeros or letters survive a read and write unchanged.
    @Element(name = "serialNumber", required = true)
    private String serialNumber;
    @Element(name = "softwareVersion", required = true)
    private String softwareVersion;
    @Element(name = "typeDescription", required = true)
    private String typeDescription;

    public String getCustomizedName() {
        return customizedName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getIdentificationAddress() {
        return identificationAddress;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    // Like every setter here it accepts null, but the element is required, so a null left in place
    // makes the next write fail.
    public void setCustomizedName(String customizedName) {
        this.customizedName = customizedName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setIdentificationAddress(String identificationAddress) {
        this.identificationAddress = identificationAddress;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

}

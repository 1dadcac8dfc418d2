/*
 * Pairs a required version string with a required FirmwareArt value under one Firmware element in
 * the ELS21 namespace.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Writes FirmwareVersion before FirmwareArt even though the fields are declared the other way
 * round, so only this list controls the output order.
 */
@Order(attributes = {}, elements = { "FirmwareVersion", "FirmwareArt" })
@Namespace(reference = "http://localhost/ELS21")
@Root(name = "Firmware")
public class Firmware {

    public FirmwareArt getFirmwareArt() {
        return firmwareArt;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareArt(FirmwareArt firmwareArt) {
        this.firmwareArt = firmwareArt;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    // The text must equal a FirmwareArt constant name, otherwise the read fails.
    @Element(name = "FirmwareArt", required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private FirmwareArt firmwareArt;

    @Element(name = "FirmwareVersion", required = true)
    @Namespace(reference = "http://localhost/ELS21")
    private String firmwareVersion;
}

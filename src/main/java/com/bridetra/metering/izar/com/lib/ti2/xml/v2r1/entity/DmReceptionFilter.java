/*
 * Describes one reception filter as four optional child elements, written in the order
 * manufacturer, medium, version, pass that @Order sets rather than the field order. Absent
 * elements read as null; no defaults are filled in.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Here version is a child element, not an attribute as in DmRDP or DmRPP.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    elements = { "manufacturer", "medium", "version", "pass" })
@Root(name = "DmReceptionFilter")
public class DmReceptionFilter {
    @Element(name = "manufacturer", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String manufacturer;

    @Element(name = "medium", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String medium;

    // Boxed Boolean, so a missing pass element stays distinguishable from false; callers unboxing
    // getPass() must handle null.
    @Element(name = "pass", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean pass;

    @Element(name = "version", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String version;

    public DmReceptionFilter() {
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMedium() {
        return medium;
    }

    public Boolean getPass() {
        return pass;
    }

    public String getVersion() {
        return version;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setPass(Boolean pass) {
        this.pass = pass;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

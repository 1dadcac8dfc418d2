/*
 * Maps a filter with three optional text elements written in the order manufacturer, medium,
 * version; any field left null is omitted on output and reads back as null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "manufacturer", "medium", "version" })
@Root(name = "DmReceptionFilter")
public class DmReceptionFilter {
    // All three values are plain strings, so no format or range is enforced for them here.
    @Element(name = "manufacturer", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String manufacturer;
    @Element(name = "medium", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String medium;
    // This version is a child element, unlike the version attributes on sibling classes such as
    // DmRPP.
    @Element(name = "version", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String version;

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getMedium() {
        return this.medium;
    }

    public String getVersion() {
        return this.version;
    }

    public void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMedium(final String medium) {
        this.medium = medium;
    }

    public void setVersion(final String version) {
        this.version = version;
    }
}
